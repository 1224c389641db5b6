/*
 * Shows a paged, filterable list of resale album items and passes paging and filter state to
 * ResellProductListPresenter, whose callbacks fill the list. initData reads the goods type and
 * classify id from the arguments, then posts refreshTask. That task fills the city, category and
 * sort defaults and asks the presenter to reload. Pull-to-refresh, load-more and the three filter
 * popups all go through requestPage with the current field values, and showResellItems advances
 * pageIndex. Bus events either update one row in place or refresh, and the refresh waits until the
 * page is visible again. Item clicks open a benefit dialog through SearchViewModel, navigate, or
 * toggle focus through the presenter.
 */
package resell.fragment;

import art.i8.slhn.R;
import app.common.MainThreadHelper;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.api.product.beans.PelnoVelInfoBean;
import com.brimetor.api.product.beans.FilterDicInfoBean;
import com.brimetor.api.product.beans.ResellAlbumInfoBean;
import com.brimetor.art.base.beans.FocusChangeData;
import com.brimetor.art.base.common.FreeTradeAreaUtilKt;
import com.brimetor.art.base.enums.GoodsTypeEnum;
import com.brimetor.art.base.enums.PageNumType;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.product.databinding.FragmentResellGoodsListBinding;
import com.brimetor.art.product.enums.ClassifyTabEnum;
import com.brimetor.art.product.goods.benefit.GoodsBenefitDialogManager;
import com.brimetor.art.product.goods.data.NfrBenefitDialogAllData;
import com.brimetor.art.product.goods.data.NfrSingleBenefitData;
import com.brimetor.art.product.manager.FilterDicManager;
import com.brimetor.art.product.search.viewmodel.SearchViewModel;
import com.brimetor.art.product.widgets.menu.GoodsFilterMenuTool;
import com.brimetor.art.product.widgets.product.ArtGridListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.ActivityUtils;
import app.util2.ToastUtils;
import app.view.ViewUtils;

import app.cache.GoodsFilterPopups;

import app.util.ClassifyUtil;

import result.ApiResult;

import event.EventMessage;

import request.RequestParams;

import app.config.AppConfigManager;

import app.product.ui.ResellAlbumItem;

import app.pelnovel.resell.ResellProductListPresenter;

import app.ui.list.SimpleListAdapter;

import mvp.BaseMvpFragment;


import app.util3.RecyclerKt;
import app.util3.ScreenUtils;
import app.util3.TextViewUtil;

import app.util2.LogUtils;

import router.RouterKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 商品列表 Fragment
 */
@Route(path = "/module_product/fragment/resellProductListFragment")
public class ResellProductListFragment extends BaseMvpFragment<ResellProductListPresenter, ResellProductListPresenter.ResellProductListView> implements ResellProductListPresenter.ResellProductListView {
    /**
     * Set in createView; most callbacks return early while it is null, because presenter, menu or
     * event replies may arrive when no view exists.
     */
    public FragmentResellGoodsListBinding binding;
    /**
     * Starts as NORMAL and is replaced in initData by the "goodsType" argument. It chooses the
     * header layout, the dictionaries and the menu contents.
     */
    public GoodsTypeEnum goodsType = GoodsTypeEnum.NORMAL;
    /**
     * One-based page number sent with every list request. refreshFirstPage and each menu pick
     * reset it to 1, and showResellItems raises it only when a page arrives with items.
     */
    public int pageIndex = 1;
    /**
     * Each filter has a value sent to the presenter and a label shown in the header. An empty
     * label means the filter is still unset, so loadFilterDefaults fills it.
     */
    public String cityValue = "";
    public String cityLabel = "";
    public String categoryValue = "";
    public String categoryLabel = "";
    /**
     * Passed through ClassifyUtil.toInt before it is sent, so the default "0" goes out as sort 0.
     */
    public String sortValue = "0";
    public String sortLabel = "";
    /**
     * Blind-box type entries loaded so far for the category popup. Its last element is the paging
     * cursor in loadData, and showGoodsMenu receives it so a reopened menu starts with these
     * entries.
     */
    public List<PelnoVelInfoBean> pelnoVelList = new ArrayList<>();
    /**
     * Set from the second-level pick in the category menu, and cleared when a single-level entry
     * is picked.
     */
    public String subCategoryValue = "";
    public String pelnoVelTypeValue = "";
    /**
     * Taken from the arguments. It is compared with the ALL and COLLECT tab ids to decide header
     * visibility and whether unfollowed rows are removed.
     */
    public String classifyId = "";
    /**
     * Album id and name saved when an item's text is clicked. They are held until the benefit
     * reply arrives so onBenefitEvent can build the dialog, and a second click before the reply
     * replaces them.
     */
    public String pendingId = "";
    public String pendingName = "";
    /**
     * Mirrors the last onUserVisibleChanged value. refreshIfVisible uses it to choose between
     * refreshing now and setting needRefreshOnShow.
     */
    public boolean visibleToUser = false;
    public boolean needRefreshOnShow = false;
    /**
     * Last hasMore flag from showPelnoVelList, handed to showGoodsMenu. It starts true, so the
     * first open of the menu allows loading.
     */
    public boolean hasMorePelnoVel = true;
    /**
     * Last picked parent and child positions for each popup, passed back in so each menu reopens
     * on the previous selection.
     */
    public int cityMenuParentPos;
    public int cityMenuChildPos;
    public int categoryMenuParentPos;
    public int categoryMenuChildPos;
    public int sortMenuParentPos;
    public int sortMenuChildPos;
    /**
     * The list's own pull/load view from initView. bindListeners, finishRefresh and setRefreshing
     * dereference it, so initView must run before them.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Refresh view and adapter of the open category popup. loadData sets them and onDismiss clears
     * them, so blind-box replies only update a menu that is on screen.
     */
    public SmartRefreshLayout pendingRefreshLayout;
    public SimpleListAdapter menuAdapter;
    public SearchViewModel searchViewModel;

    /**
     * 延迟执行的任务：加载默认筛选条件并请求分类数据。
     */
    public Runnable refreshTask = this::reloadFromFilters;

    /**
     * 创建商品列表，并传入商品类型和分类 ID。
     */
    public static ResellProductListFragment newInstance(int goodsType, String classifyId) {
        ResellProductListFragment fragment = new ResellProductListFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones initData reads. If either is missing, initData keeps the
        // field default, or gets null for classifyId.
        bundle.putInt("goodsType", goodsType);
        bundle.putString("classifyId", classifyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 可见状态变化，如有待刷新的数据则刷新列表
     * 
     */
    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        //自动刷新
        if (isVisibleToUser && needRefreshOnShow) {
            // The flag is cleared before the refresh, so one deferred request causes only one
            // reload even if visibility toggles again.
            needRefreshOnShow = false;
            refreshFirstPage();
        }
    }

    /**
     * 初始化View模型
     */
    public final void initViewModel() {
        // Scoped to this fragment. The benefit observer uses the fragment as lifecycle owner, so
        // replies are delivered only while it is at least started.
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        searchViewModel.getBenefit().observe(this, result -> {
            onBenefitEvent(result);
        });
        // In free-trade mode the list gets 100 dp of bottom padding. binding is used without a
        // check here, so the view must already be created.
        if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            binding.goodsListView.setListBottomPadding(ScreenUtils.dp2px(100));
        }
    }

    @Override
    public void initData() {
        // Runs first and touches binding.goodsListView, so createView must have run before
        // initData.
        initViewModel();
        Bundle args = getArguments();
        if (args != null && !args.isEmpty()) {
            // A missing key falls back to NORMAL.type, and an empty or absent Bundle leaves both
            // fields at their defaults.
            goodsType = GoodsTypeEnum.getType(args.getInt("goodsType", GoodsTypeEnum.NORMAL.type));
            classifyId = args.getString("classifyId");
        }
        updateCategoryVisibility();
        // Deferred 100 ms on the main thread. onDestroy removes the same Runnable so it cannot run
        // after the fragment is gone.
        MainThreadHelper.getInstance().postDelayed(refreshTask, 100);
    }

    public final void updateCategoryVisibility() {
        if (binding == null) {
            return;
        }
        // Hidden only when all three hold: classifyId is not the ALL tab, ClassifyUtil.toInt gives
        // it a value of 0 or less, and the goods are not blind boxes. A classifyId that converts
        // to a positive number always shows the header.
        if (!ClassifyTabEnum.ALL.getId().equals(classifyId) && ClassifyUtil.toInt(classifyId) <= 0 && goodsType != GoodsTypeEnum.BLIND_BOX) {
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            binding.headerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View createView() {
        binding = FragmentResellGoodsListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Keeps the list's refresh view so later code can start and stop its indicators without
        // going through goodsListView.
        refreshLayout = binding.goodsListView.getSmartRefreshView();
    }

    @Override
    public void bindListeners() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        binding.goodsListView.setOnRefreshAndLoadMoreListener(new ArtGridListView.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down goes through refreshFirstPage, which resets the page and re-enables
                // load-more.
                refreshFirstPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the current pageIndex, which showResellItems has already
                // moved past the last loaded page. Passing false shows no loading dialog.
                requestPage(false);
            }
        });
        // Each header text opens its own popup. updateFilterViews writes the matching label back
        // into the same view.
        binding.titleText.setOnClickListener(this::onCityMenuClick);
        binding.countText.setOnClickListener(this::onCategoryMenuClick);
        binding.subtitleText.setOnClickListener(this::onSortMenuClick);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ResellProductListPresenter createPresenter() {
        return new ResellProductListPresenter();
    }

    @Override
    public ResellProductListPresenter.ResellProductListView getMvpView() {
        return this;
    }

    /**
     * 收藏状态发生变化时，只局部刷新当前藏品或从收藏列表中移除。
     */
    public final boolean updateFocusState(String albumId, int isFocus) {
        // Only NORMAL lists are updated in place. Returning false makes onEventReceived fall back
        // to its own refresh handling.
        if (binding == null || binding.goodsListView == null || goodsType != GoodsTypeEnum.NORMAL) {
            return false;
        }

        IRecyclerView recyclerView = binding.goodsListView.getListView();
        // Every element is cast to ResellAlbumItem, so the list must hold only such items.
        List data = recyclerView.getData();
        if (data == null || data.isEmpty()) {
            return false;
        }

        // Counts the position in the data list, so the matched row can be removed or redrawn by
        // index.
        int index = 0;
        for (Object object : data) {
            ResellAlbumItem item = (ResellAlbumItem) object;
            ResellAlbumInfoBean albumInfo = item.getAlbumInfo();
            if (albumInfo != null && TextUtils.equals(albumId, String.valueOf(albumInfo.getAlbumId()))) {
                // A negative focus value changes nothing and returns false, so the caller falls
                // back as if no row matched.
                if (isFocus < 0) {
                    return false;
                }
                albumInfo.setIsFocus(isFocus);
                //当前如果展示的首页是收藏页，需要移除取消收藏的那个系列
                if (TextUtils.equals(classifyId, ClassifyTabEnum.COLLECT.getId()) && isFocus == 0) {
                    recyclerView.removeItemAt(index);
                } else {
                    recyclerView.refreshItemAt(index);
                }
                // Stops at the first row whose album id matches; later duplicates are not updated.
                return true;
            }
            index++;
        }
        return false;
    }

    /**
     * 收藏状态切换后，关闭条目变化动画并处理对应位置的条目。
     */
    @Override
    public void updateFocusState(int position, int isFocus) {
        RecyclerKt.setRecyclerChangeAnimations(binding.goodsListView.getListView(), false);
        // Change animations are turned off first. The event posted before this has already set the
        // album's state (and dropped it from the followed page), so the row is only redrawn.
        binding.goodsListView.getListView().refreshItemAt(position);
    }

    /**
     * 加载默认筛选条件后，按当前分类重新加载数据。
     */
    private void reloadFromFilters() {
        // Must come first, because it can fill categoryValue, which the reload request below
        // reads.
        loadFilterDefaults();
        getPresenter().reloadForClassify(goodsType, categoryValue, classifyId, subCategoryValue);
    }

    /**
     * 刷新数据，重置分页状态并重新请求当前筛选条件下的内容。
     */
    public final void refreshFirstPage() {
        pageIndex = 1;
        if (binding != null) {
            // Clears the no-more state an earlier empty page may have set, so paging works again
            // from page 1.
            binding.goodsListView.setNoMoreData(false);
            binding.goodsListView.setEnableLoadMore(true);
        }
        // No loading dialog here because the pull indicator is already visible.
        requestPage(false);
    }

    /**
     * 加载首页或追加更多数據
     *
     * @param initLoading 是否显示加载框
     */
    public final void requestPage(boolean initLoading) {
        // Argument order: goods type code, category, literal 0, blind-box type, sort as int,
        // classifyId, sub-category, city, page, loading flag. For example, a default sort "0" on a
        // fresh refresh sends sort 0 and page 1.
        getPresenter().loadPageByClassify(goodsType.type, categoryValue, 0, pelnoVelTypeValue, ClassifyUtil.toInt(sortValue), classifyId, subCategoryValue, cityValue, pageIndex, initLoading);
    }

    @Override
    public void showResellItems(boolean isLoadMore, List<ResellAlbumItem> items) {
        if (binding == null) {
            return;
        }
        // Hides the dialog and ends both the pull and load-more indicators, whichever one started
        // the request.
        finishRefresh();
        if (isLoadMore) {
            // An empty load-more page marks the end and leaves pageIndex unchanged, so a later
            // load-more asks for the same page again.
            if (items == null || items.isEmpty()) {
                binding.goodsListView.setNoMoreData(true);
            } else {
                binding.goodsListView.appendData(items);
                binding.goodsListView.setNoMoreData(false);
            }
        } else {
            // A first page replaces the data, jumps to the top and re-enables load-more, even when
            // it is empty.
            binding.goodsListView.setData(items);
            binding.goodsListView.scrollToTop();
            binding.goodsListView.setNoMoreData(false);
            binding.goodsListView.setEnableLoadMore(true);
        }
        // Example: a refresh sets page 1, its page arrives and pageIndex becomes 2, a load-more
        // asks for 2, and its reply makes it 3.
        if (items != null && !items.isEmpty()) {
            pageIndex++;
        }
    }

    /**
     * 列表条目的点击回调
     */
    public ResellAlbumItem.ResellAlbumListener albumListener = new ResellAlbumItem.ResellAlbumListener() {
        @Override
        public void onItemTextClick(int position, String albumId, String albumName) {
            // Does nothing until initViewModel has created the view model.
            if (searchViewModel != null) {
                // The dialog stays up until onBenefitEvent hides it on success or failure.
                showLoading(10000);
                pendingId = albumId;
                pendingName = albumName;
                // The benefit request carries only the album id under the key "id".
                Map<String, Object> param = RequestParams.create();
                param.put("id", albumId);
                searchViewModel.requestBenefitData(param);
            }
        }

        @Override
        public void onItemInfoClick(int position, ResellAlbumInfoBean item) {
            if (item == null) {
                return;
            }
            String id = String.valueOf(item.getAlbumId());
            // Album type 1 opens the PFP URL with "2" as its second argument. Every other type
            // opens the market resale page.
            if (item.getAlbumType() == 1) {
                Navigation.instance.navigateToUrl(context, RouterKt.albumPfpUrl(id, "2"));
            } else {
                Navigation.instance.navigateToUrl(context, RouterKt.marketResellUrl(id));
            }
        }
    
        @Override
        public void onItemCountClick(int position, String albumId, int isFocus) {
            // Passes the current focus value and row position. The row is later redrawn through
            // updateFocusState(position, isFocus).
            getPresenter().toggleFocus(albumId, isFocus, position);
        }
    };

    @Override
    public ResellAlbumItem.ResellAlbumListener getItemActionListener() {
        // Every row shares this one listener instance, and rows identify themselves by position
        // and album id.
        return albumListener;
    }

    /**
     * 权益数据事件
     *
     * @param event 事件数据
     */
    private void onBenefitEvent(ApiResult<Object> event) {
        // Runs for every result type, so the dialog opened by onItemTextClick never stays up.
        hideLoading();
        if (event instanceof ApiResult.Success) {
            // When ActivityUtils.isAlive reports the context as gone, the reply is dropped without
            // a dialog.
            if (!ActivityUtils.isAlive(context)) {
                return;
            }
            ApiResult.Success<Object> success = (ApiResult.Success<Object>) event;
            NfrSingleBenefitData singleData = null;
            // Data of another type leaves singleData null, and the dialog is still shown with only
            // the saved name and id.
            if (success.getData() instanceof NfrSingleBenefitData) {
                singleData = (NfrSingleBenefitData) success.getData();
            }
            NfrBenefitDialogAllData allData = new NfrBenefitDialogAllData(1, pendingName, pendingId, null, null, null, null, singleData);
            GoodsBenefitDialogManager.INSTANCE.showBenefitDialog(context, allData, null);
        } else if (event instanceof ApiResult.Failure) {
            ApiResult.Failure error = (ApiResult.Failure) event;
            // No toast when the error is null or its code is 127. In both cases the pending id and
            // name are still cleared.
            if (error.getError() != null &&
                    error.getError().getCode() != 127) {
                ToastUtils.showToast(error.getError().getMessage());
            }
            // Cleared only on failure. After a success they stay set until the next text click
            // replaces them.
            pendingId = "";
            pendingName = "";
        }
    }

    /**
     * 根据配置显示或隐藏底部入口
     */
    @Override
    public void updateEntryVisibility(boolean forceVisible) {
        if (binding == null) {
            return;
        }
        boolean marketEnabled = AppConfigManager.getInstance().isMarketEnabled();
        // The bottom entry shows when the caller forces it or the market flag is on; otherwise it
        // is hidden entirely.
        int visible = (forceVisible || marketEnabled) ? View.VISIBLE : View.GONE;
        ViewUtils.setVisibility(binding.bottomLayout, visible);
    }

    @Override
    public void showErrorMessage(String message) {
        if (binding == null) {
            return;
        }
        ToastUtils.showToast(message);
        // Refreshes the empty-state view and then stops any running indicators, so a failed page
        // does not leave a spinner.
        binding.goodsListView.updateEmptyState();
        finishRefresh();
    }

    private void onCityMenuClick(View view) {
        showCityMenu();
    }

    private void onCategoryMenuClick(View view) {
        showCategoryMenu();
    }

    private void onSortMenuClick(View view) {
        showSortMenu();
    }

    /**
     * 加载默认的筛选条件
     */
    public final void loadFilterDefaults() {
        // Each filter is filled only while its label is empty, so a choice already made survives
        // later calls. The first dictionary entry is used, and a fixed fallback label covers a
        // missing dictionary.
        if (TextUtils.isEmpty(cityLabel)) {
            List<FilterDicInfoBean.DicInfoBean> cityItems = FilterDicManager.Companion.getInstanceLazy().getNfrAreaDicList();
            if (cityItems != null && !cityItems.isEmpty()) {
                FilterDicInfoBean.DicInfoBean item = cityItems.get(0);
                cityValue = item.getValue();
                cityLabel = item.getLabel();
            }
        }
        if (TextUtils.isEmpty(cityLabel)) {
            cityValue = "";
            cityLabel = "全部城市";
        }
        // Blind boxes skip the category dictionary, so their label always falls back to "全部盲盒"
        // with an empty value.
        if (TextUtils.isEmpty(categoryLabel) && goodsType != GoodsTypeEnum.BLIND_BOX) {
            List<FilterDicInfoBean.DicInfoBean> categoryItems = FilterDicManager.Companion.getInstanceLazy().getAllTypeDicList();
            if (categoryItems != null && !categoryItems.isEmpty()) {
                FilterDicInfoBean.DicInfoBean item = categoryItems.get(0);
                categoryValue = item.getValue();
                categoryLabel = item.getLabel();
            }
        }
        if (TextUtils.isEmpty(categoryLabel)) {
            categoryValue = "";
            categoryLabel = goodsType == GoodsTypeEnum.BLIND_BOX ? "全部盲盒" : "全部数字资产";
        }
        if (TextUtils.isEmpty(sortLabel)) {
            List<FilterDicInfoBean.DicInfoBean> sortItems;
            // Blind boxes and other goods read different sort dictionaries.
            if (goodsType == GoodsTypeEnum.BLIND_BOX) {
                sortItems = FilterDicManager.Companion.getInstanceLazy().getBlindSortDicList();
            } else {
                sortItems = FilterDicManager.Companion.getInstanceLazy().getAllSortDicList();
            }
            if (sortItems != null && !sortItems.isEmpty()) {
                FilterDicInfoBean.DicInfoBean item = sortItems.get(0);
                sortValue = item.getValue();
                sortLabel = item.getLabel();
                // Also written by updateFilterViews below. Setting it here updates the header as
                // soon as a dictionary label is found.
                if (binding != null && !TextUtils.isEmpty(sortLabel)) {
                    binding.subtitleText.setText(sortLabel);
                }
            }
        }
        // Same fallback value and label that the sort menu uses when it is cleared.
        if (TextUtils.isEmpty(sortLabel)) {
            sortValue = "0";
            sortLabel = "最新上架";
        }
        updateFilterViews();
    }

    public final void updateFilterViews() {
        if (binding == null) {
            return;
        }
        boolean pelnoVel = this.goodsType == GoodsTypeEnum.BLIND_BOX;
        // In free-trade mode the category frame is always hidden and gradient backgrounds are
        // drawn. Otherwise the category frame is hidden only for blind boxes.
        if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
            binding.rightFrame.setVisibility(View.GONE);
            TextViewUtil.setGradientBackground(binding.actionLayout,
                    TextViewUtil.getColor(this, R.color.colorBackground),
                    ScreenUtils.dp2px(20),
                    ScreenUtils.dp2px(20));
            int textColor1 = TextViewUtil.getColor(this, R.color.colorGradientStart);
            int textColor2 = TextViewUtil.getColor(this, R.color.colorGradientEnd);
            int[] colors = new int[]{textColor1, textColor2};
            TextViewUtil.setGradientColors(binding.dividerView, colors, 0.0f);
        } else {
            //全部数字资产或全部盲盒
            binding.rightFrame.setVisibility(pelnoVel ? View.GONE : View.VISIBLE);
            TextViewUtil.setCornerBackground(binding.actionLayout, TextViewUtil.getColor(this, R.color.colorBackground), 0.0f);
            TextViewUtil.setCornerBackground(binding.dividerView, TextViewUtil.getColor(this, R.color.colorBackground), 0.0f);
        }
        // The city frame shows only when goodsType is NFR_ART, whatever the local name says.
        boolean isNormal = this.goodsType == GoodsTypeEnum.NFR_ART;
        binding.leftFrame.setVisibility(isNormal ? View.VISIBLE : View.GONE);
        // An empty label leaves the existing header text unchanged.
        if (!TextUtils.isEmpty(cityLabel)) {
            binding.titleText.setText(cityLabel);
        }
        if (!TextUtils.isEmpty(categoryLabel)) {
            binding.countText.setText(categoryLabel);
        }
        if (!TextUtils.isEmpty(sortLabel)) {
            binding.subtitleText.setText(sortLabel);
        }
    }

    /**
     * 获取过滤菜单可用高度。
     */
    public final int getFilterMenuHeight() {
        if (binding == null) {
            return 0;
        }
        // Example: a top layout 1800 px tall and a list whose top is at 300 px give a menu height
        // of 1500 px. Without a binding it returns 0.
        int topHeight = binding.topLayout.getHeight();
        return topHeight - binding.goodsListView.getTop();
    }

    /**
     * 展示城市筛选菜单。
     */
    public final void showCityMenu() {
        GoodsFilterPopups.INSTANCE.showLeftMenu(context, binding.actionLayout, cityMenuParentPos, cityMenuChildPos, getFilterMenuHeight(), new GoodsFilterMenuTool.FilterMenuListener() {
            @Override
            public void loadData(SmartRefreshLayout refreshView, SimpleListAdapter adapter) {
            }

            @Override
            public void onItemSelected(int parentPosition, int childPosition, GoodsFilterMenuTool.MenuListItem parent, GoodsFilterMenuTool.MenuListItem current) {
                // A province without cities is picked alone; a two-level pick hands (province, city).
                if (current == null) current = parent;
                if (current != null) {
                    LogUtils.info("类别：" + current.getId() + "，parentMenuPosition：" + parentPosition + ", childMenuPosition: " + childPosition);
                }
                // Saved so the popup reopens on this selection.
                cityMenuParentPos = parentPosition;
                cityMenuChildPos = childPosition;
                // Clearing the pick goes back to the "全部城市" state with an empty value, the same
                // state loadFilterDefaults falls back to.
                cityValue = current == null ? "" : current.getId();
                cityLabel = current == null ? "全部城市" : current.getTitle();
                // A new filter always restarts at page 1. Passing true shows a loading dialog,
                // because no pull indicator is active.
                pageIndex = 1;
                updateFilterViews();
                requestPage(true);
            }

            @Override
            public void onDismiss() {
                if (binding == null) {
                    return;
                }
                // Closing restores the down arrow, normal weight and a transparent frame that
                // onOpen changed.
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
                binding.titleText.getPaint().setFakeBoldText(false);
                binding.leftFrame.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onOpen() {
                if (binding == null) {
                    return;
                }
                // Free-trade mode uses its own up-arrow drawable. The same rule applies in the
                // other two menus.
                if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_free, 0);
                } else {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
                }
                binding.titleText.getPaint().setFakeBoldText(true);
                binding.leftFrame.setBackgroundResource(R.drawable.selected_background);
            }
        });
    }

    /**
     * 展示分类排序菜单。
     */
    public final void showSortMenu() {
        GoodsFilterPopups.INSTANCE.showMiddleMenu(context, binding.actionLayout, sortMenuParentPos, sortMenuChildPos, goodsType, getFilterMenuHeight(), new GoodsFilterMenuTool.FilterMenuListener() {
            @Override
            public void onItemSelected(int parentPosition, int childPosition, GoodsFilterMenuTool.MenuListItem current, GoodsFilterMenuTool.MenuListItem parent) {
                if (current != null) {
                    LogUtils.info("类别：" + current.getId() + "，parentMenuPosition：" + parentPosition + ", childMenuPosition: " + childPosition);
                }
                sortMenuParentPos = parentPosition;
                sortMenuChildPos = childPosition;
                // A cleared sort returns to "0" and "最新上架", matching the defaults
                // loadFilterDefaults uses.
                sortValue = current == null ? "0" : current.getId();
                sortLabel = current == null ? "最新上架" : current.getTitle();
                pageIndex = 1;
                updateFilterViews();
                requestPage(true);
            }

            @Override
            public void onDismiss() {
                if (binding == null) {
                    return;
                }
                binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
                binding.subtitleText.getPaint().setFakeBoldText(false);
                binding.centerFrame.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onOpen() {
                if (binding == null) {
                    return;
                }
                if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
                    binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_free, 0);
                } else {
                    binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
                }
                binding.subtitleText.getPaint().setFakeBoldText(true);
                binding.centerFrame.setBackgroundResource(R.drawable.selected_background);
            }

            @Override
            public void loadData(SmartRefreshLayout refreshView, SimpleListAdapter adapter) {
            }
        });
    }

    /**
     * 展示普通商品或盲盒分类筛选菜单。
     */
    public final void showCategoryMenu() {
        // Receives the blind-box list and hasMore flag that are already loaded, so reopening the
        // menu does not start from an empty list.
        GoodsFilterPopups.INSTANCE.showGoodsMenu(context, binding.actionLayout, categoryMenuParentPos, categoryMenuChildPos, goodsType, pelnoVelList, getFilterMenuHeight(), hasMorePelnoVel, new GoodsFilterMenuTool.FilterMenuListener() {
            @Override
            public void onItemSelected(int parentPosition, int childPosition, GoodsFilterMenuTool.MenuListItem current, GoodsFilterMenuTool.MenuListItem parent) {
                if (current != null) {
                    LogUtils.info("类别：" + current.getId() + ", menuName: " + current.getTitle() + "，parentMenuPosition：" + parentPosition + ", childMenuPosition: " + childPosition);
                }
                categoryMenuParentPos = parentPosition;
                categoryMenuChildPos = childPosition;
                String allLabel;
                if (goodsType == GoodsTypeEnum.BLIND_BOX) {
                    // Only one of pelnoVelTypeValue and categoryValue is set for a given goods
                    // type; the other is cleared, so a request never carries both.
                    pelnoVelTypeValue = current == null ? "" : current.getId();
                    categoryValue = "";
                    allLabel = "全部盲盒";
                } else {
                    pelnoVelTypeValue = "";
                    categoryValue = current == null ? "" : current.getId();
                    allLabel = "全部数字资产";
                }
                // A negative childPosition is a single-level pick, and its label comes from
                // current. Otherwise the sub-category and label come from the fourth argument,
                // parent, while the main value still comes from current.
                if (childPosition < 0) {
                    subCategoryValue = "";
                    categoryLabel = current == null ? allLabel : current.getTitle();
                } else {
                    subCategoryValue = parent == null ? "" : parent.getId();
                    categoryLabel = parent == null ? "全部" : parent.getTitle();
                }
                pageIndex = 1;
                updateFilterViews();
                requestPage(true);
            }

            @Override
            public void onDismiss() {
                if (binding == null) {
                    return;
                }
                binding.countText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
                binding.countText.getPaint().setFakeBoldText(false);
                binding.rightFrame.setBackgroundColor(Color.TRANSPARENT);
                // Clearing these when the menu closes stops showPelnoVelList and finishRefreshing
                // from touching views of a menu that is no longer shown.
                pendingRefreshLayout = null;
                menuAdapter = null;
            }

            @Override
            public void onOpen() {
                if (binding == null) {
                    return;
                }
                if (FreeTradeAreaUtilKt.isFreeTradeEnabled()) {
                    binding.countText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_free, 0);
                } else {
                    binding.countText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
                }
                binding.countText.getPaint().setFakeBoldText(true);
                binding.rightFrame.setBackgroundResource(R.drawable.selected_background);
            }

            @Override
            public void loadData(SmartRefreshLayout refreshView, SimpleListAdapter adapter) {
                // Saved so showPelnoVelList and finishRefreshing can update this popup when the
                // presenter replies.
                pendingRefreshLayout = refreshView;
                menuAdapter = adapter;
                // The cursor is the last loaded entry's onSaleTime and id, or its albumId when id
                // is empty. Example: an empty list gives time 0 and id "0".
                PelnoVelInfoBean lastItem = (pelnoVelList == null || pelnoVelList.isEmpty()) ? null : pelnoVelList.get(pelnoVelList.size() - 1);
                long onSaleTime = lastItem == null ? 0L : lastItem.getOnSaleTime();
                String id = lastItem == null ? "" : (ClassifyUtil.isEmpty(lastItem.getId()) ? lastItem.getAlbumId() : lastItem.getId());
                if (ClassifyUtil.isEmpty(id)) {
                    id = "0";
                }
                // A "0" cursor means loading from the start, so the old menu rows are dropped
                // first.
                if ("0".equals(id)) {
                    adapter.setItems(null);
                }
                //加载数据
                getPresenter().loadPelnoVelPage(onSaleTime, PageNumType.PAGE_DOWN.type, id);
            }
        });
    }

    public final void finishRefresh() {
        hideLoading();
        // Finishes both indicators, because either a pull or a load-more may have started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The presenter's refresh state: false ends the refresh (and the load-more), true shows the
     * refresh indicator again without starting another load.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // Shows the refresh animation without firing the onRefresh listener, so no second
            // request starts.
            refreshLayout.autoRefreshAnimationOnly();
        } else {
            finishRefresh();
        }
    }

    public void finishRefreshing() {
        // Does nothing while the category popup is closed, because onDismiss has cleared the
        // field.
        if (pendingRefreshLayout != null) {
            pendingRefreshLayout.finishRefresh();
            pendingRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showPelnoVelList(boolean isLoadMore, boolean hasMore, List<PelnoVelInfoBean> items) {
        if (binding == null) {
            return;
        }
        finishRefreshing();
        // Saved for the next showGoodsMenu call, and also applied to the open popup so it stops
        // offering load-more.
        hasMorePelnoVel = hasMore;
        if (pendingRefreshLayout != null) {
            pendingRefreshLayout.setEnableLoadMore(hasMore);
        }
        // Built from the whole reply before the branch, because both paths may hand it to the
        // adapter.
        List<GoodsFilterMenuTool.MenuListItem> menuItems = GoodsFilterPopups.INSTANCE.pelnoVelItems(items);
        // A load-more reply with no items changes neither pelnoVelList nor the menu.
        // hasMorePelnoVel has already been updated above.
        if (isLoadMore) {
            if (items == null || items.isEmpty()) {
                return;
            }
            pelnoVelList.addAll(items);
            if (menuAdapter != null) {
                menuAdapter.appendItems(menuItems);
            }
            return;
        }
        // A first page replaces pelnoVelList. pelnoVelList is updated even when the menu is closed
        // and menuAdapter is null, so the next showGoodsMenu call gets the accumulated list.
        pelnoVelList.clear();
        pelnoVelList.addAll(items);
        if (menuAdapter != null) {
            // The "全部盲盒" entry is added only to the menu items, never to pelnoVelList, so the last
            // element of pelnoVelList stays a real item and remains a valid paging cursor.
            menuItems.add(0, new GoodsFilterMenuTool.MenuListItem("", "全部盲盒", ""));
            menuAdapter.setItems(menuItems);
        }
    }

    /**
     * 更新事件
     * 
     */
    public void onEventReceived(EventMessage event) {
        if (event == null) {
            return;
        }
        // Updates the bottom entry from the current market flag.
        if (event.getCode() == 10001015) {
            updateEntryVisibility(AppConfigManager.getInstance().isMarketEnabled());
        } else if (event.getCode() == 10001016 || event.getCode() == 10001019) {
            if (binding == null || binding.goodsListView == null) {
                return;
            }
            //如果Fragment没有展示在用户面前不刷新
            if (!isResumed()) {
                return;
            }
            binding.goodsListView.updateEmptyState();
            if (binding.goodsListView.getListDataCount() == 0) {
                refreshIfVisible();
            }
        } else if (event.getCode() == 10001008) {
            //单独刷新一项即可，不需要刷新整列表
            if (event.getData() != null && event.getData() instanceof FocusChangeData) {
                FocusChangeData item = (FocusChangeData) event.getData();
                if (updateFocusState(item.getAlbumId(), item.isFocus())) {
                    return;
                }
            }
            refreshIfVisible();
        } else if (event.getCode() == 10001036) {
            //单独刷新一项即可，不需要刷新整列表
            if (event.getData() != null && event.getData() instanceof FocusChangeData) {
                FocusChangeData item = (FocusChangeData) event.getData();
                if (updateFocusState(item.getAlbumId(), item.isFocus())) {
                    return;
                }
            }
            //收藏页的取消收藏需要重新请求接口
            if (TextUtils.equals(classifyId, ClassifyTabEnum.COLLECT.getId())) {
                refreshIfVisible();
            }
        } else if (event.getCode() == 10001042) {
            // Refills only filters whose labels are still empty and updates the header. No list
            // request is made.
            loadFilterDefaults();
        }
    }

    /**
     * 如果当前页面展示给用户将刷新列表，否则设置需要刷新，在页面重新展示给用户时将自动刷新
     */
    public final void refreshIfVisible() {
        if (visibleToUser) {
            refreshFirstPage();
        } else {
            // Deferred until onUserVisibleChanged reports the page visible again. Several such
            // calls still cause only one refresh.
            needRefreshOnShow = true;
        }
    }

    /**
     * 移除延迟执行的刷新任务。
     */
    @Override
    public void onDestroy() {
        // Removes the posted task if it has not run yet, using the same instance initData posted.
        MainThreadHelper.getInstance().removeCallbacks(refreshTask);
        super.onDestroy();
    }
}
