/*
 * Shows a tab of web pages, one per notice entry, in a ViewPager with a tab strip, and turns long
 * horizontal swipes reported by the main screen into page changes. initData first draws the notice
 * list saved in SecureStore, then asks NoticePresenter to load it; showNotice draws a response and
 * saves it only when it is non-empty. showNotices rebuilds the X5WebViewFragment list and adapter
 * on every call, so the cached list and the loaded list each replace the pager contents in turn.
 * currentPageIndex is shared by the tab listener, the swipe handler, onMessageEvent and
 * onHiddenChanged, and a swipe posts an EventMessage whose code onMessageEvent handles by moving
 * the pager.
 */
package app.tab;

import app.common.FontLoader;
import app.common.MainThreadHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import art.i8.slhn.R;

import touch.TouchListener;

import app.util3.ScreenUtils;
import app.util2.Md5Utils;
import app.util3.StatusBarUtils;

import app.util.ClassifyUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brimetor.api.base.bean.NoticeInfoNewBean;
import com.brimetor.api.base.bean.NoticeInfoTypeBean;
import com.brimetor.art.app.activity.AppMainActivity;
import com.brimetor.art.app.databinding.FragmentTabFindBinding;
import com.brimetor.art.x5.web.x5webview.view.X5WebViewFragment;

import app.home.NoticePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util3.ImmersionKt;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

import com.brimetor.art.base.widgets.tablayout.TabSelectListener;

import app.pager.FragmentListPagerAdapter;

import app.network.NetworkUtil;

import app.prefs.SecureStore;

import app.util2.JsonUtils;
import app.util2.LogUtils;

import app.url.UrlParser;

import mvp.BaseMvpFragment;

import com.alibaba.fastjson.TypeReference;

import art.i8.slhn.BuildConfig;

import app.account.LoginChecker;

import style.EmptyStyleProvider;

@Route(path = "/module_app/fragment/tabFindFragment")
public class TabFindFragment extends BaseMvpFragment<NoticePresenter, NoticePresenter.NoticeView> implements NoticePresenter.NoticeView, TouchListener {

    /**
     * Set in createView; every other method reads its views through this field, so they rely on
     * createView having run first.
     */
    public FragmentTabFindBinding binding;

    /**
     * Selected page index, written from arguments, tab taps and swipes; it can fall outside the
     * page list, so onHiddenChanged, isPageInRange and setPageIndex each check the range before
     * using it.
     */
    public int currentPageIndex = 0;

    /**
     * MD5 of the build's key prefix plus a fixed suffix; it is the one key that initData reads the
     * cached notice JSON from and showNotice writes it to.
     */
    public final String noticeCacheKey = Md5Utils.md5OfString(BuildConfig.KEY_PREFIX + "_Notice_Content");

    /**
     * Null until the first non-empty showNotices call, then replaced with a new list on each later
     * call.
     */
    public List<X5WebViewFragment> fragments;

    /**
     * Mirrors the last onHiddenChanged value so onResume restyles the status bar only while this
     * page is shown.
     */
    public boolean hidden = false;
    /**
     * Touch-down position from dispatchTouch; upX/upY below track the latest move and are compared
     * with it on release.
     */
    public int downX, downY;
    public int upX, upY;

    @Override
    public boolean isShowTitle() {
        return true;
    }

    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenter();
    }
    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        if (isVisible) {
            // Each time the page becomes visible the network state is checked again, so the error
            // view appears or hides to match it.
            showNetworkError();
        }
    }

    @Override
    public void bindListeners() {
        binding.refreshPage.setOnClickListener(this::onLoginClick);
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (null != args && !args.isEmpty()) {
            this.currentPageIndex = args.getInt("childTabPageIndex", 0);
            this.currentPageIndex = args.getInt("type");
        }
        LogUtils.info("###### TabFindFragment_mCurrentPageIndex ------ :" + currentPageIndex);
        // The empty default makes the parse below run only when a cached list exists.
        String cacheNotice = (String) SecureStore.getInstance().getOrDefault(noticeCacheKey, "");
        if (!TextUtils.isEmpty(cacheNotice)) {
            // The parsed list goes through the same showNotices path as a loaded one, which
            // returns early on a null or empty list.
            List<NoticeInfoTypeBean> noticeList = JsonUtils.parseObjectWithType(cacheNotice, new TypeReference<List<NoticeInfoTypeBean>>() {
            });
            this.showNotices(noticeList);
        }
        // Passes false, while the retry button, the refresh button and event code 10001016 pass
        // true.
        getPresenter().loadNotice(false);
    }

    @Override
    public View createView() {
        binding = FragmentTabFindBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        LogUtils.info("###### Tab_market ------ initView");
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) binding.topAreaView.getLayoutParams();
        // With no layout params on the spacer, full-width params are made; either way the height
        // is then set to the status bar height.
        if (null == titleLayoutParams) {
            titleLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    statusBarHeight);
        }
        titleLayoutParams.height = statusBarHeight;
        binding.topAreaView.setLayoutParams(titleLayoutParams);
        binding.topTitle.setTypeface(FontLoader.getMediumFont());
        // Keeps two pages on each side of the current one alive; showNotices sets the same limit
        // again after replacing the adapter.
        binding.productListViewPager.setOffscreenPageLimit(2);
        binding.findFuncTabs.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                // Tab taps record the index so later show/hide handling and swipe steps start from
                // the page the user picked.
                currentPageIndex = position;
            }

            @Override
            public void onTabScrolled(int i, float v, int i1) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        registerTouchListener(2000);
    }

    /**
     * Makes this page the main screen's touch listener after delayMillis, if it is still shown
     * (the main screen also takes each tab's listener when the tab is switched to).
     */
    private void registerTouchListener(int delayMillis) {
        MainThreadHelper.getInstance().postDelayed(() -> {
            if (isAdded() && !isHidden() && getActivity() instanceof AppMainActivity) {
                ((AppMainActivity) getActivity()).touchListener = this;
            }
        }, delayMillis);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            // On becoming shown, the status bar style is restored and the current web page is told
            // through onTabVisible; the range check covers an index moved by swipes or events.
            setStatusBarDark();
            if (null != this.fragments && fragments.size() > 0
                    && currentPageIndex >= 0 && currentPageIndex < fragments.size()) {
                X5WebViewFragment webViewFragment = this.fragments.get(currentPageIndex);
                webViewFragment.onTabVisible();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage message) {
        // The base handler runs first; a null message is then ignored.
        super.onMessageEvent(message);
        if (message == null) {
            return;
        }
        if (message.getCode() == 10001016) {
            // Code 10001016 forces a notice reload and re-checks the network.
            getPresenter().loadNotice(true);
            showNetworkError();
        } else if (message.getCode() == 10001017 || message.getCode() == 10001018) {
        } else if (message.getCode() == 10001019) {
            showNetworkError();
        } else if(message.getCode() == 10001030){
            try {
                // The payload is read as text and parsed as an int; a null payload or non-numeric
                // text throws, is caught and printed, and the page stays as it was.
                int index = Integer.parseInt(message.getData().toString());
                // false applies the move at once instead of posting it.
                setPageIndex(index,false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.hidden) {
            setStatusBarDark();
        }
    }

    /**
     * Returns true only when pages exist and currentPageIndex lies within them; the result depends
     * on those two fields alone.
     */
    public final boolean isPageInRange(float disX) {
        if (null == fragments || fragments.isEmpty()) {
            return false;
        }
        int fragmentSize = fragments.size();
        return this.currentPageIndex >= 0 && this.currentPageIndex < fragmentSize;
    }

    public void showNetworkError() {
        if (null == binding.errorView) {
            return;
        }
        // Offline shows the error view with a retry button wired to onRetryClick, which reloads
        // notices; online hides it.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            binding.errorView
                    .setTitle(ClassifyUtil.getString(R.string.server_error))
                    .setEmptyStyle(EmptyStyleProvider.getStyle(1))
                    .setButtonText(ClassifyUtil.getString(R.string.tips_btn_retry))
                    .setButtonVisibility(View.VISIBLE)
                    .setOnButtonClickListener(this::onRetryClick)
                    .setVisibility(View.VISIBLE);
        } else {
            binding.errorView.setVisibility(View.GONE);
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
    public NoticePresenter.NoticeView getMvpView() {
        return this;
    }

    @Override
    public void showNotice(NoticeInfoNewBean noticeInfoNew) {
        // A null response is ignored, so the pages already shown stay.
        if (null == noticeInfoNew) {
            return;
        }
        List<NoticeInfoTypeBean> typeBeans = noticeInfoNew.getContent();
        showNotices(typeBeans);
        // An empty list draws nothing (showNotices returns early) and is not saved, so the last
        // non-empty cache survives.
        if (null == typeBeans || typeBeans.isEmpty()) {
            //数据为空不进行缓存
        } else {
            SecureStore.getInstance().put(this.noticeCacheKey, JsonUtils.toJsonString(typeBeans));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showNotices(List<NoticeInfoTypeBean> noticeList) {
        if (null == noticeList || noticeList.isEmpty()) {
            return;
        }
        List<String> slidePageItems = new ArrayList<>();
        // A fresh list on each call, so fragments from the previous build are dropped together
        // with the old adapter.
        fragments = new ArrayList<>();
        for (NoticeInfoTypeBean entity : noticeList) {
            slidePageItems.add(entity.getTitle());
            Bundle arguments = new Bundle();
            // The timestamp is taken per entry, so pages built in the same pass can get slightly
            // different values.
            long timeStamp = System.currentTimeMillis();
            String url = entity.getUrl();
            // Put the current time into the "v" query parameter
            final String pageUrl;
            if (url.contains("?")) {
                // Example with timestamp T: "/page?a=1&v=3" becomes "/page?a=1&v=T", and
                // "/page?a=1" becomes "/page?a=1&v=T".
                Map<String, String> paramsMap = UrlParser.parseQuery(url);
                if (paramsMap.containsKey("v")) {
                    // An existing "v" parameter gets the timestamp as its value; the rest of the
                    // URL stays as it was.
                    pageUrl = url.replaceFirst("([?&])v=[^&#]*", "$1v=" + timeStamp);
                } else {
                    pageUrl = url + "&v=" + timeStamp;
                }
            } else {
                // A URL with no query gets one started, e.g. "/news" becomes "/news?v=T".
                pageUrl = url + "?v=" + timeStamp;
            }
            arguments.putString("url", pageUrl);
            arguments.putBoolean("isShowTopTitlePanel", false);
            arguments.putBoolean("basicOpenWebCache", false);
            arguments.putBoolean("disableX5Core", true);
            X5WebViewFragment webViewFragment = X5WebViewFragment.Companion.newInstance(arguments);
            // Each page is tied to the same pager before being added.
            webViewFragment.bindViewPager(binding.productListViewPager);
            fragments.add(webViewFragment);
        }
        binding.productListViewPager.setOffscreenPageLimit(2);
        // Fragments and titles are filled in the same loop, so title i labels page i.
        FragmentListPagerAdapter fragmentListPageAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments, slidePageItems, 1);
        binding.productListViewPager.setAdapter(fragmentListPageAdapter);
        binding.findFuncTabs.setViewPager(binding.productListViewPager);
        // The selection is posted until after the new adapter is set; an index past the new count
        // is ignored, e.g. index 3 with two notices leaves the pager on its current page.
        setPageIndex(this.currentPageIndex, true);
    }

    @Override
    public boolean dispatchTouch(MotionEvent event, int touchType) {
        // Only touch type 1 is read; other types return false untouched.
        if (touchType != 1) {
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.downX = (int) event.getX();
                this.downY = (int) event.getY();
                // Copying down into up makes a tap with no movement give a distance of zero on
                // release.
                this.upX = this.downX;
                this.upY = this.downY;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // ACTION_CANCEL is handled like ACTION_UP, so a cancelled gesture can still switch
                // pages.
                if (isPageInRange(event.getY())) {
                    // upX/upY hold the last ACTION_MOVE position (the down position when the
                    // finger did not move). A swipe counts only if it is
                    // mostly horizontal, longer than 150dp and drifts less than 80dp vertically.
                    // At density 2 that means over 300px across and under 160px down.
                    int disX = Math.abs(this.upX - this.downX);
                    int disY = Math.abs(this.upY - this.downY);
                    if (disX > disY && disX > ScreenUtils.dpToPx(150.0F) && disY < ScreenUtils.dpToPx(80.0F)) {
                        //翻页传递
                        switchPageByDrag(this.upX - this.downX);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.upX = (int) event.getX();
                this.upY = (int) event.getY();
                break;
            default:
                break;
        }
        // Always false, so the event is never consumed here.
        return false;
    }

    public void switchPageByDrag(int disX) {
        // Rightward drags (positive disX) step back one page, leftward ones step forward: downX
        // 600 and upX 200 give disX -400, offset +1, index 1 becomes 2.
        int pageOffset = disX > 0 ? -1 : 1;
        // No bound is applied here; setPageIndex later drops a target outside the adapter's count.
        this.currentPageIndex += pageOffset;
        LogUtils.info("#### TabFindFragment_onPageSwitchByDisX   disX: " + disX + ", mCurrentPageIndex：" + this.currentPageIndex + ", pageOffset: " + pageOffset);
        // Code 10001030 is the code onMessageEvent handles by calling setPageIndex(index, false).
        EventBus.getDefault().post(new EventMessage(10001030, this.currentPageIndex));
    }

    private void onLoginClick(View v) {
        // The refresh button reloads notices only for a logged-in user; otherwise the tap does
        // nothing.
        boolean isRefresh = LoginChecker.isLoggedIn();
        if (!isRefresh) {
            return;
        }
        getPresenter().loadNotice(true);
    }

    private void onRetryClick(View view) {
        getPresenter().loadNotice(true);
    }

    /**
     * Returns without effect when the pager has no adapter yet, has no pages, or the index is
     * outside 0..count-1.
     */
    public final void setPageIndex(int pageIndex, boolean delay) {
        ViewPager viewPager = binding.productListViewPager;
        if (null == viewPager) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (null == adapter) {
            return;
        }
        int count = adapter.getCount();
        if (count == 0 || pageIndex < 0 || pageIndex >= count) {
            return;
        }
        if (delay) {
            // Posting defers the selection until the pager's queued work, such as attaching a
            // just-set adapter, has run.
            binding.productListViewPager.post(() -> selectPage(pageIndex));
        } else {
            // Both branches move with smooth scrolling.
            binding.productListViewPager.setCurrentItem(pageIndex, true);
        }
    }

    private void selectPage(int pageIndex) {
        binding.productListViewPager.setCurrentItem(pageIndex, true);
    }

    public final void  setStatusBarDark(){
        // Called from onHiddenChanged and onResume whenever this page becomes shown.
        ImmersionKt.setFragmentNavigationBar(
                TabFindFragment.this,
                true, R.color.white
        );
    }
}
