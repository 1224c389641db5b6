/*
 * Shows the market tab: a search bar, a free-trade entry button and a ViewPager of product pages
 * created by route path. onStartupReady builds the pages, always one for the normal goods type
 * plus blind-box and rights pages only while the free-trade area is off, and keeps goodsTypes
 * parallel to the pages so reportGoodsType can post the type of the selected page. refreshHeader
 * styles the search bar and free-trade entry for the current mode, and onFreeTradeClick toggles
 * the mode and tells AppMainActivity. currentPageIndex is set from arguments, tab taps and event
 * code 10001020, and setPageIndex applies it only when it fits the adapter's count.
 */
package app.tab;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import art.i8.slhn.R;

import touch.TouchListener;

import resell.fragment.ResellProductListFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.basemodule.utils.BaseTextViewUtilsKt;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.art.app.activity.AppMainActivity;
import com.brimetor.art.app.databinding.FragmentTabSalesBinding;
import com.brimetor.art.base.common.FreeTradeAreaUtilKt;
import com.brimetor.art.base.enums.GoodsTypeEnum;

import app.util2.LogUtils;

import app.util.ClassifyUtil;

import app.home.StartupPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util3.TextViewUtil;
import app.util3.ImmersionKt;
import app.util3.ScreenUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

import com.brimetor.art.base.widgets.tablayout.TabSelectListener;

import app.pager.FragmentListPagerAdapter;

import kotlin.Unit;

import app.config.AppConfigManager;

import app.network.NetworkUtil;

import router.ArouterNavigator;

import app.util3.StatusBarUtils;

import style.EmptyStyleProvider;

import app.util3.ClickBinder;

import mvp.BaseMvpFragment;

@Route(path = "/module_app/fragment/tabMarketFragment")
public class TabMarketFragment extends BaseMvpFragment<StartupPresenter, StartupPresenter.StartupView> implements StartupPresenter.StartupView, TouchListener {
    /**
     * Pages in tab order; rebuilt on each onStartupReady call.
     */
    public List<Fragment> pageFragments;
    /**
     * Set in createView; all other methods read views through it.
     */
    public FragmentTabSalesBinding binding;

    /**
     * Mirrors the last onHiddenChanged value so onResume restyles the status bar only while shown.
     */
    public boolean hidden = false;

    public int currentPageIndex = 0;

    /**
     * Assigned only to the blind-box page, so it stays null while the free-trade area is on at the
     * first build; onMessageEvent forwards every non-null event to it when it is a
     * ResellProductListFragment.
     */
    public Fragment currentFragment = null;

    /**
     * Parallel to pageFragments: entry i is the goods type of page i.
     */
    public List<Integer> goodsTypes;

    @Override
    public boolean isShowTitle() {
        return true;
    }

    @Override
    public StartupPresenter createPresenter() {
        return new StartupPresenter();
    }

    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        if (isVisible) {
            // Becoming visible re-checks the network and posts the selected page's goods type.
            showNetworkError();
            reportGoodsType();
        }
    }

    @Override
    public void bindListeners() {
        binding.llSearchInputTopPanel.setOnClickListener(this::onSearchClick);
    }

    @Override
    public void initData() {
        // The index is reset to 0, then replaced by the "type" argument (0 when absent) after the
        // header is styled; onStartupReady later applies it.
        this.currentPageIndex = 0;
        LogUtils.info("###### TabMarketFragment_mCurrentPageIndex ------ :" + this.currentPageIndex);
        refreshHeader();
        if (getArguments() != null) {
            this.currentPageIndex = getArguments().getInt("type", 0);
        }
    }

    /**
     * With non-null arguments the final index is the "type" value, which is 0 when absent as
     * Bundle.getInt gives, unless a non-zero "childTabPageIndex" is given. It is applied through
     * a posted selection.
     */
    public void onArgumentsChanged(Bundle arguments) {
        // Example with currentPageIndex 0 and arguments {childTabPageIndex: 2, type: 1}: the first
        // branch sets 2 and the second is skipped since 2 is non-zero. If currentPageIndex is
        // already non-zero and childTabPageIndex is non-zero, neither branch runs and the index is
        // kept.
        if (this.currentPageIndex == 0 && arguments != null && arguments.containsKey("childTabPageIndex")) {
            this.currentPageIndex = arguments.getInt("childTabPageIndex", 0);
        }
        if (arguments != null && arguments.getInt("childTabPageIndex", 0) == 0) {
            this.currentPageIndex = arguments.getInt("type");
        }
        LogUtils.info("###### TabMarketFragment_notifyArguments ------ :" + this.currentPageIndex);
        // Posted, so it waits for the pager's queued work; an index past the page count is
        // ignored.
        setPageIndex(this.currentPageIndex,true);
    }

    @Override
    public View createView() {
        binding = FragmentTabSalesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        LogUtils.info("###### Tab_market ------ initView");
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        // New params sized to the status bar height replace whatever the spacer had.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        binding.vStatusBarView.setLayoutParams(lp);
        binding.tlMarketFuncTabs.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                // Tab taps record the index read by reportGoodsType and later selection.
                currentPageIndex = position;
            }

            @Override
            public void onTabScrolled(int i, float v, int i1) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            // On becoming shown, the status bar style is restored.
            setStatusBarLight();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage message) {
        super.onMessageEvent(message);
        if (message == null) {
            return;
        }
        // Codes 10001016 and 10001019 both only re-check the network.
        if (message.getCode() == 10001016) {
            showNetworkError();
        } else if (message.getCode() == 10001019) {
            showNetworkError();
        } else if (message.getCode() == 10001020) {
            try {
                // As in the other tab, a null or non-numeric payload is caught and the page stays.
                int index = Integer.parseInt(message.getData().toString());
                setPageIndex(index,false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Forwarding runs after the code checks for every non-null message, whatever its code.
        if (null != currentFragment && currentFragment instanceof ResellProductListFragment) {
            ((ResellProductListFragment) currentFragment).onEventReceived(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.hidden) {
            setStatusBarLight();
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void reset() {

    }

    @Override
    public int getDefaultTab() {
        return 0;
    }

    @Override
    public StartupPresenter.StartupView getMvpView() {
        return this;
    }

    public void showNetworkError() {
        if (null == binding.eevErrorView) {
            return;
        }
        // Offline shows the error view with a retry button; retry only re-runs this check, so the
        // view hides once the network is back.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            binding.eevErrorView
                    .setTitle(ClassifyUtil.getString(R.string.server_error))
                    .setEmptyStyle(EmptyStyleProvider.getStyle(1))
                    .setButtonText(ClassifyUtil.getString(R.string.tips_btn_retry))
                    .setButtonVisibility(View.VISIBLE)
                    .setOnButtonClickListener(this::onRetryClick)
                    .setVisibility(View.VISIBLE);
        } else {
            binding.eevErrorView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onStartupReady() {
        LogUtils.info("###### TabSaleFragment ----- notifyTabs");

        List<String> slidePageItems = new ArrayList<>();
        pageFragments = new ArrayList<>();
        goodsTypes = new ArrayList<>();
        // The first page is always present and carries the normal goods type in its "goodsType"
        // argument.
        slidePageItems.add("数字资产");
        Bundle data = new Bundle();
        data.putInt("goodsType", GoodsTypeEnum.NORMAL.type);
        goodsTypes.add(GoodsTypeEnum.NORMAL.type);
        // The routed result is cast to Fragment and added without a null check.
        pageFragments.add((Fragment) ArouterNavigator.getFragment(getContext(), "/module_product/fragment/goodsCategoryTabFragment", data));

        // Free-trade off gives a three-color header gradient and two more pages (3 in all); on
        // gives a two-color gradient and only the first page.
        if (!FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            int color1 =  TextViewUtil.getColor(this,R.color.color_666666);
            int color2 = TextViewUtil.getColor(this,R.color.color_404040);
            int color3 = TextViewUtil.getColor(this,R.color.black);
            TextViewUtil.setGradientBackground(binding.tabSaleTopBgView, new int[]{color1, color2, color3}, 0.0F);

            slidePageItems.add("盲盒");
            Bundle data1 = new Bundle();
            data1.putInt("goodsType", GoodsTypeEnum.BLIND_BOX.type);
            goodsTypes.add(GoodsTypeEnum.BLIND_BOX.type);
            // The blind-box page is also kept in currentFragment so events can be forwarded to it.
            currentFragment = (Fragment) ArouterNavigator.getFragment(getContext(),
                    "/module_product/fragment/resellProductListFragment",
                    data1);
            pageFragments.add(currentFragment);

            slidePageItems.add("权益资产");
            Bundle data2 = new Bundle();
            data2.putInt("goodsType", GoodsTypeEnum.NFR_ART.type);
            goodsTypes.add(GoodsTypeEnum.NFR_ART.type);
            pageFragments.add((Fragment) ArouterNavigator.getFragment(getContext(), "/module_product/fragment/goodsRightTabFragment", data2));
        } else {
            int color1 =  TextViewUtil.getColor(this,R.color.color_FF8541);
            int color2 = TextViewUtil.getColor(this,R.color.color_FF4F16);
            TextViewUtil.setGradientBackground(binding.tabSaleTopBgView, new int[]{color1, color2}, 0.0F);

        }

        // The offscreen limit equals the page count (3 or 1), so every page stays alive once
        // created.
        binding.vpProductListViewpager.setOffscreenPageLimit(pageFragments.size());
        binding.vpProductListViewpager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), pageFragments, slidePageItems, 1));
        binding.tlMarketFuncTabs.setViewPager(binding.vpProductListViewpager);
        // Applies the index chosen in initData or onArgumentsChanged after the adapter is set.
        setPageIndex(this.currentPageIndex,true);
    }

    public final void reportGoodsType(){
        // -1 is posted when no pages are built or the index is out of range: with 3 pages, index 1
        // posts the blind-box type, index 4 posts -1.
        int type = -1;
        int count = goodsTypes==null?0:goodsTypes.size();
        if(count > 0 && currentPageIndex >= 0 && currentPageIndex < count){
           type = goodsTypes.get(currentPageIndex);
        }
        // Posted as code 10001046 with the type as payload.
        EventBus.getDefault().post(new EventMessage(10001046,type));
    }

    public final void setPageIndex(int pageIndex, boolean delay) {
        ViewPager viewPager = binding.vpProductListViewpager;
        if (null == viewPager) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (null == adapter) {
            return;
        }
        int count = adapter.getCount();
        // Returns without effect when no adapter is set, there are no pages, or the index is
        // outside 0..count-1.
        if (count == 0 || pageIndex < 0 || pageIndex >= count) {
            return;
        }
        if (delay) {
            // Posting defers the selection until the pager's queued work has run.
            binding.vpProductListViewpager.post(() -> setPageItem(pageIndex));
        }else{
            // Uses the one-argument setCurrentItem, unlike the explicit smooth scroll in the other
            // tab.
            binding.vpProductListViewpager.setCurrentItem(pageIndex);
        }
    }

    private void setPageItem(int pageIndex) {
        binding.vpProductListViewpager.setCurrentItem(pageIndex);
    }

    public final void refreshHeader() {
        // A switch value of "0" hides the entry; any other value, including null, shows it.
        if (Objects.equals(AppConfigManager.getInstance().getFreeTradeAreaSwitch(), "0")) {
            binding.tabSalesFreeTrade.setVisibility(View.GONE);
        } else {
            binding.tabSalesFreeTrade.setVisibility(View.VISIBLE);
        }

        // The styling and search hint depend on whether the free-trade area is on; the entry title
        // uses the activity port name when on and the free port name when off.
        if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            binding.llSearchInputContentLine.setBackgroundColor(TextViewUtil.getColor(this, R.color.white));
            TextViewUtil.setRoundBackground(binding.llSearchInputTopPanel, TextViewUtil.getColor(this,R.color.color_DBFFFFFF), ScreenUtils.dp2px(50));
            int color1 = TextViewUtil.getColor(this, R.color.white);
            int color2 = TextViewUtil.getColor(this, R.color.color_FFE6DC);
            TextViewUtil.setGradientBackground(binding.tabSalesFreeTrade, new int[]{color1, color2}, ScreenUtils.dp2px(30));
            binding.tabSalesFreeTrade.setTextColor(TextViewUtil.getColor(mContext, R.color.color_FF6C2D));
            BaseTextViewUtilsKt.setCompoundDrawableSimple(binding.tabSalesFreeTrade, R.drawable.ic_right_arrow_y3, 3, ScreenUtils.dp2px(4));

            binding.tbvSearchContent.setText(getString(R.string.search_hint_title2));

            String freeTradeTitle = getString(R.string.free_trade_enter, AppConfigManager.getInstance().getActivityPortName());
            binding.tabSalesFreeTrade.setText(freeTradeTitle);

        } else {
            binding.llSearchInputContentLine.setBackgroundColor(TextViewUtil.getColor(this, R.color.color_DDDDDD));
            TextViewUtil.setRoundBackground(binding.llSearchInputTopPanel, TextViewUtil.getColor(this, R.color.white), ScreenUtils.dp2px(10));
            TextViewUtil.setRoundBackground(binding.tabSalesFreeTrade, TextViewUtil.getColor(mContext, R.color.color_4DFFFFFF), ScreenUtils.dp2px(30));
            binding.tabSalesFreeTrade.setTextColor(TextViewUtil.getColor(mContext, R.color.white));
            BaseTextViewUtilsKt.setCompoundDrawableSimple(binding.tabSalesFreeTrade, R.drawable.ic_right_arrow_white2, 3, ScreenUtils.dp2px(4));

            binding.tbvSearchContent.setText(getString(R.string.search_hint_title));
            String freeTradeTitle = getString(R.string.free_trade_enter, AppConfigManager.getInstance().getFreePortName());
            binding.tabSalesFreeTrade.setText(freeTradeTitle);
        }
        // The click handler is bound again on each call.
        ClickBinder.bindClick(binding.tabSalesFreeTrade, v -> onFreeTradeClick(v));
    }

    private Unit onFreeTradeClick(View view) {
        // When the area is on, the click turns it off, hides the entry if the switch is "0", tells
        // the activity and switches the title to the free port name.
        if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            if (Objects.equals(AppConfigManager.getInstance().getFreeTradeAreaSwitch(), "0")) {
                binding.tabSalesFreeTrade.setVisibility(View.GONE);
            }
            FreeTradeAreaUtilKt.setFreeTradeEnabled(false);
            AppMainActivity activity = (AppMainActivity) mActivity;
            activity.onTradeAreaChanged(1);
            String freeTradeTitle = mActivity.getString(R.string.free_trade_enter, AppConfigManager.getInstance().getFreePortName());
            binding.tabSalesFreeTrade.setText(freeTradeTitle);
        } else {
            boolean isCx = AppConfigManager.getInstance().isCxOpen();
            String cxTip = AppConfigManager.getInstance().getCxContent();
            // With the config flag set, entry waits for the dialog, which calls
            // enterFreeTradeArea; without it the area is turned on at once.
            if (isCx) {
                FreeTradeAreaUtilKt.showFreeAreaEnterDialog(mContext, cxTip, () -> enterFreeTradeArea());
            } else {
                FreeTradeAreaUtilKt.setFreeTradeEnabled(true);
                AppMainActivity activity = (AppMainActivity) mActivity;
                activity.onTradeAreaChanged(1);
                String freeTradeTitle = mActivity.getString(R.string.free_trade_enter, AppConfigManager.getInstance().getActivityPortName());
                binding.tabSalesFreeTrade.setText(freeTradeTitle);
            }
        }
        // The null return satisfies the Unit return type the click and dialog callbacks use.
        return null;
    }

    /**
     * Same steps as the direct entry branch of onFreeTradeClick: turn the area on, notify the
     * activity with 1 and set the activity-port title.
     */
    private Unit enterFreeTradeArea() {
        FreeTradeAreaUtilKt.setFreeTradeEnabled(true);
        AppMainActivity activity = (AppMainActivity) mActivity;
        activity.onTradeAreaChanged(1);
        String freeTradeTitle = mActivity.getString(R.string.free_trade_enter, AppConfigManager.getInstance().getActivityPortName());
        binding.tabSalesFreeTrade.setText(freeTradeTitle);
        return null;
    }

    private void onRetryClick(View view) {
        // Retry only re-runs the network check; nothing is reloaded.
        showNetworkError();
    }

    private void onSearchClick(View view) {
        // Opens the search screen by route path.
        Navigation.instance.navigateToUrl(mContext, "/module_product/fragment/searchFragment");
    }

    public final void setStatusBarLight() {
        // Passes false where TabFindFragment's setStatusBarDark passes true, with the same color.
        ImmersionKt.setFragmentNavigationBar(
                TabMarketFragment.this,
                false, R.color.white
        );
    }

    @Override
    public boolean dispatchTouch(MotionEvent event, int touchType) {
        // No touch handling here; the event is never consumed.
        return false;
    }
}
