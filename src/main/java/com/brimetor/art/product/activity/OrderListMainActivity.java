/*
 * Shows an order list screen with two parts: a tab strip with a pager of per-type order fragments,
 * and a search result list that is driven by a keyword and filter selections. The presenter's tab
 * result arrives in onTabsLoaded, which rebuilds the fragments, adapter and tab styling. Searches
 * and filter confirmations update searchKeyword and filterSelections, and buildRequestParams turns
 * both into the request for the result list. Setup runs through initView, bindListeners and then
 * initData, which reads the intent's type and the cached filter menu before fetching tabs. Event
 * bus codes and the back key also change the tab and search state.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import app.order.OrderListFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.pager.FragmentListPagerAdapter;

import app.util3.ScreenUtils;
import app.util3.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.basemodule.utils.BaseTextViewUtilsKt;
import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.syrovio.commonmodule.ui.view.viewpager.SlideViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.brimetor.art.base.enums.ErrorFlagEnum;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.base.widgets.tablayout.SlidingTabLayout;
import com.brimetor.art.product.enums.OrderListTypeEnum;
import com.brimetor.art.product.order.data.OrderListTabBean;
import com.brimetor.art.product.order.manager.OrderFilterManager;
import com.brimetor.art.product.search.data.OrderFilterMenuChildData;
import com.brimetor.art.product.search.data.OrderFilterMenuItemData;
import com.brimetor.art.product.viewhandler.OrderListItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.pelnovel.resell.OrderListPresenter;

import app.util2.JsonUtils;
import app.util2.LogUtils;

import app.account.LoginChecker;

import app.util.ClassifyUtil;
import event.OrderEventRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.BaseMvpActivity;

import order.OrderActionHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import style.EmptyStyleProvider;

import kotlin.Unit;

import event.EventMessage;

import request.RequestParams;

import com.brimetor.art.base.widgets.tablayout.OnTabSelectListener;


import app.network.NetworkUtil;

import router.ArouterNavigator;

import app.util3.ContextKt;

import filter.InputTextFilter;

/**
 * 订单列表主页面。
 *
 * <p>负责搜索、二级 Tab、筛选菜单、FragmentPager 与列表加载的主流程编排。</p>
 */
@Route(path = "/module_product/activity/artOrderListMainActivity")
public class OrderListMainActivity extends BaseMvpActivity<OrderListPresenter, OrderListPresenter.OrderListView>
        implements OrderListPresenter.OrderListView {

    /** 订单列表单独使用的 FragmentPagerAdapter，需显式 clear。 */
    public FragmentListPagerAdapter pagerAdapter;


    /** 与 {@code pagerAdapter} 对应的子页面集合。 */
    public List<OrderListFragment> fragments;

    // ── Tab 数据 ──
    /** 当前二级 Tab 元数据列表。 */
    public List<OrderListTabBean> tabBeans;

    // ── 顶部标题 ──
    /** 顶部状态栏占位视图，用于处理沉浸式偏移。 */
    public View statusBarSpacer;
    /** 返回按钮。 */
    public ImageView backButton;
    /** 搜索输入框。 */
    public AppCompatEditText searchEditText;
    /** 输入框清空按钮。 */
    public AppCompatImageView clearButton;
    /** 筛选入口容器。 */
    public View filterButton;
    /** 筛选标题文本。 */
    public TextView filterTextView;
    /** 筛选入口图标，会随筛选状态切换。 */
    public ImageView filterIcon;

    // ── Tab 区域 ──
    /** 二级 Tab 专用缺省态。 */
    public EmptyErrorView tabEmptyView;
    /** 二级 Tab 标题栏。 */
    public SlidingTabLayout tabLayout;
    /** 订单列表内容分页容器。 */
    public SlideViewPager viewPager;
    /** 当前处于选中态的 Tab 标题文本视图。 */
    public TextView selectedTabView;

    // ── 列表区域 ──
    /** 列表区域根容器，用于搜索态整体显隐切换。 */
    public View listContainer;
    /** 列表刷新控件。 */
    public SmartRefreshLayout refreshLayout;
    /** 订单列表 RecyclerView。 */
    public IRecyclerView recyclerView;
    /** 列表首次加载/异常态展示控件。 */
    public EmptyErrorView listEmptyView;

    // ── 状态 ──
    /** 当前选中的顶级状态。 */
    public int orderListType = -1;
    /** 当前选中的二级 Tab 索引。 */
    public int currentTabIndex = 0;
    /** 软键盘当前是否可见，用于滚动列表时收起键盘。 */
    public boolean keyboardShown = false;
    /** 当前搜索关键字，输入、回车、清空和筛选都会更新它。 */
    public String searchKeyword = "";

    // ── 筛选菜单 ──
    /** 筛选弹窗当前选中的参数映射，供本地选择态回填。 */
    public Map<String, List<OrderFilterMenuChildData>> filterSelections = new HashMap<>();
    /** 从管理器恢复或首次拉取得到的筛选菜单数据。 */
    public List<OrderFilterMenuItemData> filterMenuItems = null;

    // ======================== 初始化 ========================

    @Override
    public int getLayoutId() {
        // Layout whose view ids are looked up in initView.
        return R.layout.activity_order_list_main;
    }

    /**
     * Assigns every view field; bindListeners and the state methods dereference these fields, so
     * this must run before them.
     */
    @Override
    public void initView() {
        // 沉浸式状态栏
        initImmersion();
        // Makes the status bar transparent with dark icons, so the page would draw under it; the
        // spacer found below fills that area.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // 顶部标题
        statusBarSpacer = viewFinder.find(R.id.view_status_bar);
        // The spacer's height is set to the real status bar height in pixels, which pushes the
        // title row below the transparent bar.
        statusBarSpacer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtils.getStatusBarHeight(this)));
        backButton = (ImageView) viewFinder.find(R.id.iv_back);
        searchEditText = (AppCompatEditText) viewFinder.find(R.id.et_search);
        // setFilters replaces the whole filter array, so InputTextFilter is the only input filter
        // on the search box.
        searchEditText.setFilters(new InputFilter[]{new InputTextFilter()});
        clearButton = (AppCompatImageView) viewFinder.find(R.id.iv_clear);
        filterButton = viewFinder.find(R.id.layout_filter);
        filterTextView = (TextView) viewFinder.find(R.id.tv_filter);
        filterIcon = (ImageView) viewFinder.find(R.id.iv_filter);

        // 二级Tab区域
        tabEmptyView = (EmptyErrorView) viewFinder.find(R.id.tab_empty_view);
        tabLayout = (SlidingTabLayout) viewFinder.find(R.id.tab_layout);
        viewPager = (SlideViewPager) viewFinder.find(R.id.view_pager);
        // Only a starting value, because onTabsLoaded raises the limit to the number of tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps currentTabIndex in step with swipes, so a later selectCurrentTab returns
                // to the page the user left rather than an old index.
                currentTabIndex = i;
                dismissKeyboard();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // 列表区域
        listContainer = viewFinder.find(R.id.layout_list);
        refreshLayout = (SmartRefreshLayout) viewFinder.find(R.id.refresh_layout);
        recyclerView = (IRecyclerView) viewFinder.find(R.id.recycler_view);
        listEmptyView = (EmptyErrorView) viewFinder.find(R.id.list_empty_view);
    }

    /**
     * 监听返回、搜索、筛选、列表刷新与键盘事件。
     */
    @Override
    public void bindListeners() {
        // Routes through the overridden finish, so while search results are visible the first back
        // tap clears the search instead of closing the page.
        backButton.setOnClickListener(this::onBackClick);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw, untrimmed text on every edit without starting a query. A search
                // only runs on the IME search action, a clear, or a confirmed filter.
                searchKeyword = s.toString();
                // The clear button is visible exactly when the box holds at least one character.
                clearButton.setVisibility(TextUtils.isEmpty(searchKeyword) ? View.GONE : View.VISIBLE);
            }
        });

        // Clearing resets the keyword, empties the box and closes the keyboard.
        clearButton.setOnClickListener(this::onClearClick);

        // Handles the keyboard's search key.
        searchEditText.setOnEditorActionListener(this::onSearchAction);

        filterButton.setOnClickListener(this::onFilterClick);

        // Pull-to-refresh and load-more apply to the search result list. Both pass
        // reloadList=false, unlike the retry buttons.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrderList(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreOrders(false);
            }
        });

        // Any scroll state change, including the start of a drag, closes the keyboard so it does
        // not cover results.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                dismissKeyboard();
            }
        });

        // 监听软键盘显示/隐藏
        OrderEventRegistry.register(this, this::setKeyboardShown);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onTabsLoaded(List<OrderListTabBean> tabBeanList) {
        // The list is stored before the empty check. On a null or empty list only the tab empty
        // state is refreshed, and the existing fragments and adapter are left in place.
        this.tabBeans = tabBeanList;
        if (tabBeanList == null || tabBeanList.isEmpty()) {
            updateTabEmptyState();
            return;
        }

        // 确定默认选中 Tab
        boolean findResell = false;
        // With -1 no type was passed, so the index stays as it was. Otherwise the presenter maps
        // the type to a tab index, and findResell records whether the WAIT_PAY type was requested.
        if (orderListType != -1) {
            findResell = orderListType == OrderListTypeEnum.WAIT_PAY.type;
            currentTabIndex = ((OrderListPresenter) getPresenter()).findTabIndex(tabBeanList, orderListType);
        }

        // 清理旧 Fragment
        clearFragments();

        // 构建页面并尽量按二级 Tab 命中结果选中初始页。
        List<String> tabTitles = new ArrayList<>();
        // index counts only fragments that were actually created, so it equals the fragment's
        // pager position even when a route lookup returns something else.
        fragments = new ArrayList<>();
        int index = 0;
        for (OrderListTabBean bean : tabBeanList) {
            tabTitles.add(bean.getName());
            int type = bean.getType();
            Bundle bundle = new Bundle();
            bundle.putInt("orderListType", type);
            bundle.putBoolean("srlEnableRefresh", false);
            bundle.putBoolean("srlEnableLoadMore", false);
            LogUtils.info("##### [OrderListMainActivity] orderListType: " + type);
            // Each page is built from a bundle holding its tab type, with refresh and load-more
            // turned off in the fragment.
            Object foundFragment = ArouterNavigator.getFragment(this, "/module_product/fragment/orderListFragment", bundle);
            if (foundFragment instanceof OrderListFragment) {
                fragments.add((OrderListFragment) foundFragment);
                // 只有非待支付
                if (!findResell && type == OrderListTypeEnum.BATCH_PAY.type) {
                    // Unless WAIT_PAY was requested, the BATCH_PAY tab overrides the chosen index.
                    // For example, with types [A, BATCH_PAY, C] and no type passed,
                    // currentTabIndex becomes 1. If several tabs share that type, the last one
                    // wins.
                    currentTabIndex = index;
                }
                index++;
            }
        }
        int count = tabTitles.size();
        // Six or more titles switch the strip to content-width tabs with side margins. Five or
        // fewer share the width equally.
        boolean isMoreTab = count >= 6;

        // 构建 ViewPager
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments, tabTitles, 1);
        // Keeps every page alive, so switching tabs never recreates a fragment; with 7 tabs the
        // limit is 7.
        viewPager.setOffscreenPageLimit(count);
        // The new adapter shares the same fragments list that clearFragments later removes from
        // the manager and empties.
        viewPager.setAdapter(pagerAdapter);

        // 构建 TabLayout
        tabLayout.setTabSpaceEqual(!isMoreTab);
        // Moves the selected background from the previous title view to the newly selected one and
        // records the index.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (selectedTabView != null) {
                    selectedTabView.setBackgroundResource(R.drawable.bg_tab_normal);
                }

                selectedTabView = tabLayout.getTitleView(position);
                if (selectedTabView != null) {
                    selectedTabView.setBackgroundResource(R.drawable.bg_tab_selected); // 设置新选中Tab的背景
                }
                currentTabIndex = position;
            }

            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // Bound only after setAdapter, so the strip can read the titles from the adapter.
        tabLayout.setViewPager(viewPager);

        // 设置各 Tab 标题的背景、内边距与外边距
        int verticalPadding = ScreenUtils.dpToPx(5f);
        int marginPadding = ScreenUtils.dpToPx(10f);
        // The first title always gets the selected background and becomes selectedTabView, so the
        // next onTabSelect switches it back to normal.
        for (index = 0; index < count; index++) {
            TextView itemTab = tabLayout.getTitleView(index);
            if (itemTab != null) {
                if (index == 0) {
                    selectedTabView = itemTab;
                    // 默认选中第一个 Tab
                    itemTab.setBackgroundResource(R.drawable.bg_tab_selected);
                } else {
                    itemTab.setBackgroundResource(R.drawable.bg_tab_normal);
                }
                // Uses 10dp horizontal and 5dp vertical padding. In the six-or-more layout, 5dp
                // left and right margins separate each tab's background from its neighbours.
                itemTab.setPadding(marginPadding, verticalPadding, marginPadding, verticalPadding);
                // 更多Tab情况下，与左右两侧背景拉开间隔
                ContextKt.setMargins(itemTab, isMoreTab ? verticalPadding : 0, 0, isMoreTab ? verticalPadding : 0, 0);
            }
        }

        // Applies currentTabIndex through a posted setCurrentItem, so it runs after the new
        // adapter and strip have been laid out.
        selectCurrentTab();

        // Tab 变化后，重新计算空状态
        updateTabEmptyState();
    }

    /**
     * Refreshes the list empty state and stops both refresh and load-more animations, whichever
     * one was running.
     */
    @Override
    public void showErrorPage(int errorCode, String message) {
        updateListEmptyState();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // 账号异常
        if (ErrorFlagEnum.getFlag(errorCode) == ErrorFlagEnum.FLAG_TOKEN_INVALID) {
            // An invalid-token error opens the login page only while the user is still logged in.
            // Otherwise the method returns after the UI reset.
            if (!LoginChecker.isLoggedIn())
                return;
            ArouterNavigator.navigate(this, "/module_uc/activity/loginActivity");
        }
    }

    /**
     * 收敛列表接口成功态，统一处理追加、刷新、空态和停止刷新动画。
     *
     * @see OrderListMainActivity#updateListEmptyState()
     */
    @Override
    public void showOrders(List<OrderListItem> orderListItems, boolean loadMore) {
        // Both animations are finished before the data is applied.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Load-more results are appended. A fresh load replaces the data and scrolls back to the
        // top so the new first page is visible.
        if (loadMore) {
            recyclerView.addData(orderListItems);
        } else {
            recyclerView.setData(orderListItems);
            recyclerView.scrollToPosition(0);
        }

        // 更新空状态
        updateListEmptyState();
    }

    /**
     * Passes the flag to the refresh layout unchanged.
     */
    @Override
    public void setNoMoreData(boolean hasMore) {
        refreshLayout.setNoMoreData(hasMore);
    }

    /**
     * The intent type and the cached menu must be read before the tab fetch, because onTabsLoaded
     * uses orderListType to pick the initial tab.
     */
    @Override
    public void initData() {
        // 加载绑定数据
        loadIntentAndFilters();
        refreshList();
    }

    /**
     * 重新进入页面时重新读取入口参数并重新拉取 Tab。
     *
     * @see OrderListMainActivity#initData()
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that loadIntentAndFilters reads the new extras rather than
        // the ones that started the activity.
        setIntent(intent);
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 收回键盘
        dismissKeyboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops every timer of the shared OrderActionHelper instance when this page is destroyed.
        OrderActionHelper.getInstance().stopAllTimers();
    }

    /**
     * Runs on the main thread, so it can touch the pager and the list directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        // Codes 10001044 and 10001045 both reset to the first tab. The first only re-runs an
        // active search, while the second fetches the tabs again. Code 10001007 only re-runs an
        // active search.
        if (event.getCode() ==
                10001044) {
            currentTabIndex = 0;
            selectCurrentTab();
            reloadSearchIfNeeded();
        } else if (event.getCode() ==
                10001045) {
            currentTabIndex = 0;
            selectCurrentTab();
            refreshList();
        } else if (event.getCode() ==
                10001007) {
            reloadSearchIfNeeded();
        }
    }

    /**
     * Opts in to event bus registration, which the handler above needs in order to receive events.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    // ======================== Presenter ========================

    @Override
    public OrderListPresenter createPresenter() {
        // Each call creates a new presenter with no shared state.
        return new OrderListPresenter();
    }

    @Override
    public OrderListPresenter.OrderListView getMvpView() {
        return this;
    }

    // ======================== 事件处理 ========================

    private void onBackClick(View view) {
        // Calls the overridden finish, which may reset the search instead of closing the page.
        finish();
    }

    /**
     * setText("") triggers the text watcher, which hides the clear button. searchByKeyword("")
     * then queries only if filter selections remain, and otherwise hides the result list.
     */
    private void onClearClick(View view) {
        searchKeyword = "";
        searchEditText.setText("");
        // 根据筛选态切换初始展示态或空结果态。
        searchByKeyword("");
        dismissKeyboard();
    }

    /**
     * Only the search action is handled, with the keyword trimmed. Returning false leaves the
     * event unconsumed, so the default editor handling still runs.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword = searchEditText.getText().toString().trim();
            dismissKeyboard();
            searchByKeyword(searchKeyword);
        }
        return false;
    }

    /**
     * Does nothing for logged-out users. A cached menu opens the dialog at once; otherwise the
     * menu is fetched with a loading overlay and the dialog opens when the data arrives.
     */
    private void onFilterClick(View view) {
        if (!LoginChecker.isLoggedIn()) {
            return;
        }
        // 筛选弹窗优先复用内存缓存，缺失时再回退到接口拉取。
        if (filterMenuItems == null || filterMenuItems.isEmpty()) {
            loadFilterMenu(true);
            return;
        }
        showFilterDialog();
    }

    /**
     * Tab-level retries fetch the tabs again rather than reloading the result list.
     */
    private void onTabErrorRetry(View view) {
        refreshList();
    }

    private void onTabEmptyRetry(View view) {
        refreshList();
    }

    /**
     * List-level retries reload the first page with reloadList=true.
     */
    private void onListErrorRetry(View view) {
        loadOrderList(true);
    }

    private void onListEmptyRetry(View view) {
        loadOrderList(true);
    }

    /**
     * 保存筛选菜单结果，并在需要时直接打开筛选弹窗。
     *
     * @see OrderListMainActivity#showFilterDialog()
     */
    private Unit onFilterMenuLoaded(boolean showDialog, List<OrderFilterMenuItemData> orderFilterMenuItemDatas) {
        // 先关闭加载态，再根据是否需要弹窗决定是否继续下一步。
        hideLoading();
        // Runs for every response, including empty ones, after the loading overlay is hidden.
        LogUtils.info("###### 订单列表 ----- 获取筛选菜单列表");
        // A null or empty response leaves filterMenuItems and the manager cache unchanged and
        // opens no dialog, so the next filter tap fetches again.
        if (orderFilterMenuItemDatas != null && !orderFilterMenuItemDatas.isEmpty()) {
            // 缓存筛选菜单，避免重复请求
            filterMenuItems = orderFilterMenuItemDatas;
            // The menu is written to the manager as well, so loadIntentAndFilters can restore it
            // when the page is created or re-entered.
            OrderFilterManager.INSTANCE.setCachedMenuItems(orderFilterMenuItemDatas);

            if (showDialog) {
                // 打开筛选弹窗
                showFilterDialog();
            }
        }
        // Returns null as the Unit value the Kotlin callback expects.
        return null;
    }

    /**
     * 应用筛选结果：写回筛选选中项，并按关键字重新查询。
     *
     * @see OrderListMainActivity#searchByKeyword(String)
     */
    private void onFilterConfirmed(String keyword, Map<String, List<OrderFilterMenuChildData>> filterKeyMap) {
        // The dialog's result replaces all earlier selections rather than merging with them.
        LogUtils.info("##### 筛选条件filterKeyMap: " + JsonUtils.toJsonString(filterKeyMap));
        filterSelections.clear();
        filterSelections.putAll(filterKeyMap);

        // 执行查询
        searchByKeyword(keyword);
    }

    // ======================== Tab / 列表加载 ========================

    private void setPageItem(int index){
        // Moves the pager immediately; selectTab calls this through post when forceSelect is set.
        viewPager.setCurrentItem(index);
    }

    // ======================== 搜索 ========================

    /**
     * 存在搜索关键字或筛选条件时，重新执行一次搜索。
     *
     * @see OrderListMainActivity#searchByKeyword(String)
     */
    public final void reloadSearchIfNeeded() {
        // Re-queries only when a keyword or any filter key is present, so with no search active
        // the result list stays hidden and untouched.
        if (!filterSelections.isEmpty() || !TextUtils.isEmpty(searchKeyword)) {
            searchByKeyword(searchKeyword);
        }
    }

    // ======================== 状态管理 ========================

    /**
     * 移除已添加的旧子页面并清空适配器。
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void clearFragments() {
        // commitNow removes the old fragments synchronously, so they are gone before the new
        // adapter is created. Any exception is printed and ignored, so the rebuild continues.
        try {
            if (fragments != null && !fragments.isEmpty()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (OrderListFragment fragment : fragments) {
                    if (fragment.isAdded()) {
                        transaction.remove(fragment);
                    }
                }
                transaction.commitNow();
                fragments.clear();
            }
            // The adapter is cleared and notified even when there were no fragments to remove.
            if (pagerAdapter != null) {
                pagerAdapter.clear();
                pagerAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early when called before initView has assigned the views.
     */
    public final void updateTabEmptyState() {
        if (tabLayout == null || tabEmptyView == null) {
            return;
        }
        // A missing network takes priority over the tab count and shows the error style, whose
        // reload button fetches the tabs again.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            tabEmptyView
                    .setMessage(ClassifyUtil.getString(R.string.network_error))
                    .setEmptyStyle(EmptyStyleProvider.getStyle(1))
                    .setButtonText(ClassifyUtil.getString(R.string.reload))
                    .setButtonVisibility(View.VISIBLE)
                    .setOnButtonClickListener(this::onTabErrorRetry)
                    .setVisibility(View.VISIBLE);
            return;
        }
        // Zero tabs shows the no-data style with a reload button. Any other count hides the empty
        // view.
        if (tabLayout.getTabCount() == 0) {
            tabEmptyView
                    .setMessage(ClassifyUtil.getString(R.string.no_data))
                    .setEmptyStyle(EmptyStyleProvider.getStyle(0))
                    .setButtonText(ClassifyUtil.getString(R.string.reload))
                    .setButtonVisibility(View.VISIBLE)
                    .setOnButtonClickListener(this::onTabEmptyRetry)
                    .setVisibility(View.VISIBLE);
        } else {
            tabEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 按当前搜索与筛选条件刷新订单列表。
     */
    public void loadOrderList(boolean reloadList){
        // Parameters are rebuilt on every call from the current keyword and filters. false asks
        // the presenter for a first page rather than a next page.
        if (getPresenter() != null) {
            Map<String, Object> requestParams = buildRequestParams();
            ((OrderListPresenter) getPresenter()).loadOrders(false, reloadList, requestParams);
        }
    }

    /**
     * 按当前搜索与筛选条件加载下一页订单。
     */
    public void loadMoreOrders(boolean reloadList) {
        // Same request parameters as loadOrderList, but true asks the presenter for the next page.
        if (getPresenter() != null) {
            Map<String, Object> requestParams = buildRequestParams();
            ((OrderListPresenter) getPresenter()).loadOrders(true, reloadList, requestParams);
        }
    }

    public final void updateListEmptyState() {
        // With no network the error view with a retry button is shown, whatever the list holds.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            listEmptyView
                    .setMessage(ClassifyUtil.getString(R.string.network_error))
                    .setEmptyStyle(EmptyStyleProvider.getStyle(1))
                    .setButtonText(ClassifyUtil.getString(R.string.reload))
                    .setButtonVisibility(View.VISIBLE)
                    .setOnButtonClickListener(this::onListErrorRetry)
                    .setVisibility(View.VISIBLE);
            return;
        }
        // Emptiness is judged from the adapter after the data change. An empty list hides the
        // reload button even though a listener is set.
        boolean listEmpty = recyclerView.getItemCount() == 0;
        if (listEmpty) {
            listEmptyView
                    .setMessage(ClassifyUtil.getString(R.string.no_data))
                    .setEmptyStyle(EmptyStyleProvider.getStyle(0))
                    .setButtonText(ClassifyUtil.getString(R.string.reload))
                    .setButtonVisibility(View.GONE)
                    .setOnButtonClickListener(this::onListEmptyRetry)
                    .setVisibility(View.VISIBLE);
        } else {
            listEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * hasFilter is true when no filter list is non-empty, so it selects the normal text colour and
     * icon, and false selects the highlighted style.
     */
    public final void updateSearchState() {
        // 根据是否已选择筛选条件切换筛选入口的文字颜色与图标
        boolean hasFilter = !hasSelectedFilters();
        if (hasFilter) {
            filterTextView.setTextColor(getResources().getColor(R.color.filter_normal));
            filterIcon.setImageResource(R.drawable.ic_filter_normal);
        } else {
            filterTextView.setTextColor(getResources().getColor(R.color.filter_selected));
            filterIcon.setImageResource(R.drawable.ic_filter_selected);
        }

        // 在筛选项/输入框为空时，隐藏展开的搜索视图
        if (hasFilter && TextUtils.isEmpty(searchKeyword)) {
            // No filters and an empty keyword hide the result container and empty its data. finish
            // reads this visibility to decide whether back closes the page.
            listContainer.setVisibility(View.GONE);
            recyclerView.setData(new ArrayList<>());
        } else {
            listContainer.setVisibility(View.VISIBLE);
            updateListEmptyState();
        }
    }

    /**
     * 通过Intent传递的一级Tab和缓存的筛选菜单
     */
    public final void loadIntentAndFilters() {
        // 接收传递的一级Tab状态参数
        Bundle bundle = getIntent().getExtras();
        // With no extras, or empty extras, orderListType keeps its previous value. The type
        // arrives as a string under ORDER_LIST_TYPE with "-1" as the default. The cached menu is
        // read every time, even when it is null.
        if (bundle != null && !bundle.isEmpty()) {
            String orderListTypeStr = bundle.getString("ORDER_LIST_TYPE", "-1");
            orderListType = ClassifyUtil.parseInt(orderListTypeStr, -1);
        }
        // 读取缓存的筛选菜单
        filterMenuItems = OrderFilterManager.INSTANCE.getCachedMenuItems();

    }

    /**
     * 构建订单列表接口请求参数
     */
    public final Map<String, Object> buildRequestParams() {
        // The keyword is trimmed only here, so "  ring " is sent as "ring" while searchKeyword
        // keeps the spaces.
        Map<String, Object> requestParams = RequestParams.create();
        // 增加订单名称搜索
        if (!TextUtils.isEmpty(searchKeyword)) {
            requestParams.put("name", searchKeyword.trim());
        }
        if (filterSelections.isEmpty()) {
            // 如果没有选择筛选条件，直接返回默认参数
            return requestParams;
        }

        // Keys whose list is empty are skipped.
        for (Map.Entry<String, List<OrderFilterMenuChildData>> entry : filterSelections.entrySet()) {
            String paramKey = entry.getKey();
            List<OrderFilterMenuChildData> paramValues = entry.getValue();
            if (paramValues.isEmpty()) {
                continue;
            }
            // Multi-choice keys send a list of every value, for example [2, 5]. Other keys send
            // only the first item's value as an int, so the same selection becomes 2.
            if (isMultiChoiceKey(paramKey)) {
                List<Integer> arrayValues = new ArrayList<>();
                for (OrderFilterMenuChildData data : paramValues) {
                    arrayValues.add(data.getValue());
                }
                requestParams.put(paramKey, arrayValues);
            } else {
                requestParams.put(paramKey, paramValues.get(0).getValue().intValue());
            }
        }
        return requestParams;
    }

    // ======================== 工具方法 ========================

    public final void dismissKeyboard() {
        // Hides the keyboard only when the registry last reported it visible, so calls from
        // scrolling or onPause cost nothing otherwise.
        if (keyboardShown) {
            BaseTextViewUtilsKt.hideSoftInputAdjustPan(searchEditText);
        }
    }

    private void setKeyboardShown(boolean visible, int keyboardHeight) {
        // Only visibility is kept; the keyboard height is ignored.
        keyboardShown = visible;
    }

    /**
     * The first menu item with a matching key decides, and choice type 1 means multi-choice. An
     * empty or unknown key returns false, which makes buildRequestParams send a single value.
     */
    public final boolean isMultiChoiceKey(String paramTypeKey) {
        if (TextUtils.isEmpty(paramTypeKey)) {
            return false;
        }

        if (!filterMenuItems.isEmpty()) {
            for (OrderFilterMenuItemData menuItemData : filterMenuItems) {
                if (paramTypeKey.equals(menuItemData.getParamTypeKey())) {
                    return menuItemData.getParamChoiceType() == 1;
                }
            }
        }

        return false;
    }

    /**
     * Keys mapped to null or empty lists do not count, so a map with keys but no chosen items
     * reports no selection.
     */
    public final boolean hasSelectedFilters() {
        for (Map.Entry<String, List<OrderFilterMenuChildData>> entry : filterSelections.entrySet()) {
            List<OrderFilterMenuChildData> value = entry.getValue();
            if (value != null && !value.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 拉取筛选菜单，需要弹窗时先进入加载态。
     *
     * @see OrderListMainActivity#showFilterDialog()
     */
    public final void loadFilterMenu(boolean showDialog) {
        // The loading overlay is shown only when a dialog will follow; onFilterMenuLoaded hides it
        // again.
        if (showDialog) {
            // 打开弹窗，先进入加载态，接口返回后同步关闭蒙层。
            showLoading();
        }

        // The response is passed on to onFilterMenuLoaded together with the showDialog flag.
        OrderFilterManager.INSTANCE.getOrderFilterMenuListData(this, (orderFilterMenuItemDatas) -> {
            return onFilterMenuLoaded(showDialog, orderFilterMenuItemDatas);
        });
    }

    /**
     * 重新拉取二级 Tab 数据。
     */
    public final void refreshList() {
        // Only requests the tabs; the result arrives in onTabsLoaded and the empty state is
        // computed there.
        getPresenter().loadTabs();
    }

    /**
     * 更新搜索关键字；有关键字或筛选条件时重新查询列表，并刷新搜索区域显示状态。
     *
     * @see OrderListMainActivity#updateSearchState()
     */
    public final void searchByKeyword(String keyword) {
        // The keyword is stored even when no query runs. updateSearchState always runs afterwards,
        // so the container visibility and the filter icon follow the new state.
        this.searchKeyword = keyword;
        if (!TextUtils.isEmpty(keyword) || !filterSelections.isEmpty()) {
            loadOrderList(true);
        }
        updateSearchState();
    }

    /**
     * 把搜索框关键字与已缓存的筛选项一起带入订单筛选弹窗并回传结果。
     *
     * @see OrderListMainActivity#onFilterConfirmed(String, Map)
     */
    public final void showFilterDialog() {
        // The keyword is captured when the dialog opens, so text typed while it is open is not
        // used when the filter is confirmed.
        String keyword = searchEditText.getText().toString().trim();
        OrderFilterManager.INSTANCE.showFilterMenuDialog(this, filterMenuItems, filterSelections,
                (filterKeyMap) -> onFilterConfirmed(keyword, filterKeyMap));
    }

    /**
     * 重新对齐当前二级 Tab 的选中页。
     *
     * @see OrderListMainActivity#selectTab(int, boolean)
     */
    public final void selectCurrentTab() {
        // Uses the posted path, so it is safe to call straight after a new adapter is set.
        selectTab(currentTabIndex, true);
    }

    /**
     * Does nothing without an adapter or when the index is out of range. For example, index 3 with
     * 3 pages is ignored.
     */
    public final void selectTab(int index, boolean forceSelect) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }

        int count = viewPager.getAdapter().getCount();
        if (count == 0 || index < 0 || index >= count) {
            return;
        }

        if (forceSelect) {
            // Posting defers the page change until the pending layout pass has run.
            viewPager.post(()-> setPageItem(index));
        } else {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * 处于搜索/筛选结果态时先退回初始态，而不是直接关闭页面。
     *
     * @see OrderListMainActivity#resetSearch()
     */
    @Override
    public void finish() {
        // 列表容器可见表示正处于搜索/筛选结果阶段，返回键优先退回到初始态。
        if (listContainer.getVisibility() == View.VISIBLE) {
            // Back while results are visible only clears the search. Because both keyword and
            // filters are cleared, the container becomes hidden and the next back closes the page.
            resetSearch();
        } else {
            super.finish();
        }
    }

    /**
     * Clears the state without sending a request; updateSearchState hides the container and
     * empties the result list.
     */
    public final void resetSearch() {
        searchKeyword = "";
        filterSelections.clear();
        searchEditText.setText("");
        updateSearchState();
    }
}
