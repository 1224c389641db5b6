/*
 * The home tab screen: it loads home-page data, fills a header list (banner, notices and a grid of
 * paired cells) and builds tabs whose child pages depend on flags in that data. It also fades the
 * toolbar in as the app bar collapses. The view models are obtained and observed in onCreate,
 * before any view exists. onViewCreated then wires the views and sends the first requests. Every
 * success builds the header list, but the tabs are set up again only until a non-cached result has
 * arrived. EventBus messages trigger reloads, the real-name banner or a tab switch, and
 * needRefresh tells a finished load to also refresh the visible child page.
 */
package com.brimetor.art.app.home.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import art.i8.slhn.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.commonmodule.router.navigation.Navigation
import com.google.android.material.appbar.AppBarLayout
import com.brimetor.art.app.databinding.FragHomeLayoutBinding
import com.brimetor.art.app.home.data.HomeNewPeopleData
import com.brimetor.art.app.home.data.HomePageDataTotal
import com.brimetor.art.app.home.data.HomeTopBannerData
import com.brimetor.art.app.home.data.HomeTopFixedData
import com.brimetor.art.app.home.data.HomeTopFixedNew
import com.brimetor.art.app.home.data.HomeTopFixedNewData
import com.brimetor.art.app.home.data.HomeTopNoticeData
import com.brimetor.art.app.home.data.HomeTopNoticeList
import com.brimetor.art.app.home.item.HomeTopBannerItem
import com.brimetor.art.app.home.item.HomeTopFixedItem
import com.brimetor.art.app.home.item.HomeTopNoticeItem
import com.brimetor.art.app.home.viewmodel.HomeNewPeopleViewModel
import com.brimetor.art.app.home.viewmodel.HomeViewModel
import com.brimetor.art.app.manager.AdManager
import com.brimetor.art.app.manager.EnvDialogManger
import app.ui.list.SimpleListAdapter
import result.ApiError
import result.ApiResult
import app.base.BaseBindingFragment
import refresh.Refreshable
import app.util3.bindClick
import art.i8.slhn.BuildConfig
import event.EventMessage
import app.image2.ImageLoader
import app.util2.LogUtils
import pager.findFragment
import pager.setup
import app.prefs2.UserHawkPrefs
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util2.showToast
import user.UserManager
import app.util3.TextViewUtil
import app.util3.debugLog
import app.util3.dp
import app.util3.findFragmentActivity
import app.util3.getFragmentStatusBarHeight
import app.util3.getStatusBarHeight
import app.util3.hasContent
import app.util3.setFragmentNavigationBar
import app.util3.setSize
import app.view.applyState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs
import kotlin.math.min

@Route(path = "/module_app/fragment/tabHomeFragment")
class HomeFragment : BaseBindingFragment<FragHomeLayoutBinding>(FragHomeLayoutBinding::inflate) {

    /**
     * Holds only the log tag passed to debugLog.
     */
    companion object {
        private const val TAG = "HomeFragmentLog"
    }

    // 当前页面下标
    private var pageIndex = 0

    // 是否需要刷新
    private var needRefresh = false

    /**
     * Stays false after a cached (isLocal) success, so the next network success rebuilds the tabs;
     * it becomes true only on a non-cached success.
     */
    private var hasInitData = false

    /**
     * Tab titles in display order; the same strings decide which child fragment each page gets and
     * bound the index of tab-switch events.
     */
    private val listTitle = mutableListOf<String>()

    /**
     * Both view models are nullable and set in onCreate; every use goes through ?. so calls made
     * before onCreate do nothing.
     */
    private var homeViewModel: HomeViewModel? = null
    private var homeNewPeopleViewModel: HomeNewPeopleViewModel? = null

    /**
     * 顶部列表适配器
     */
    private val simpleListAdapter = SimpleListAdapter()

    /**
     * Registers this fragment with EventBus so onMessageEvent receives events.
     */
    override fun useEventBus(): Boolean = true

    /**
     * Height of the placeholder above the header: status bar height plus 5dp, or 35dp plus 5dp
     * when no FragmentActivity is reachable. For example, a 24dp status bar gives 29dp. It is
     * computed once, on first access.
     */
    private val refreshLayoutMarginTop: Int by lazy {
        val offset = run {
            val activity = context?.findFragmentActivity()
            if (activity != null) {
                getStatusBarHeight(activity)
            } else {
                35.dp
            }
        }// 系统状态栏高度

        val heightAdjust = 5.dp// 适当调整，细调

        offset + heightAdjust// 顶部偏移
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * 首页数据
         */
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        homeNewPeopleViewModel = ViewModelProvider(this)[HomeNewPeopleViewModel::class.java]

        // Observation starts here with the fragment itself as lifecycle owner, so results can
        // arrive before the binding exists; the callbacks then rely on the view having been
        // created.
        observeViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // 初始化列表
        initAdapter()

        // 加载数据
        if (!AdManager.getInstanceLazy().isAdActive()) {
            // 显示加载框
            showProgressDialog()
        }

        // The load is forced on first show whether or not an ad is active; the ad check only
        // decides if the progress dialog appears.
        loadHomeData(true)

        // 请求新人弹窗数据
        homeNewPeopleViewModel?.requestNewPeopleData(mapOf())
    }

    private var isHidden = false // 是否隐藏

    /**
     * Show/hide transactions do not call onResume, so the status bar style is reapplied here
     * whenever the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidden = hidden
        if (!isHidden) {
            setStatusBarLight()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also fires for a hidden fragment when its activity resumes; the flag keeps a
        // hidden home tab from restyling the bars.
        if (!isHidden) {
            setStatusBarLight()
        }
    }

    override fun onDestroyView() {
        // The callback is removed before super so the binding is still available; the check skips
        // views that were never inflated.
        if (hasBinding()) {
            binding.homeViewPager2.unregisterOnPageChangeCallback(pageChangeListener)
        }

        super.onDestroyView()
    }

    /**
     * Tracks the selected page so refreshCurrentChild can find the matching child fragment.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            pageIndex = position

            debugLog(TAG, "当前页面 index: $pageIndex")
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Sizes the placeholder to the status-bar offset so the header content starts below the
        // system bar.
        binding.homeTopPlaceholderItem.setSize(height = refreshLayoutMarginTop.toFloat())

        // The list stays hidden until the first home-data success makes it visible; a failure
        // shows the error view instead.
        binding.homeRefreshLayout.isVisible = false

        // 设置下拉刷新监听
        binding.homeRefreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }

        // 点击环境切换弹窗
        binding.homeTopTitle.bindClick {
            // On the "product" flavor, tapping the title does nothing; other flavors open the
            // environment switch dialog.
            if(BuildConfig.FLAVOR == "product") {
                return@bindClick
            }
            showEnvDialog()
        }

        initScrollListener()
    }

    /**
     * 标题栏是否已切换为深色文字
     */
    private var isTitleDark = false

    /**
     * Toolbar and title background start fully transparent, matching alpha 0 in
     * onAppBarOffsetChanged before any scroll.
     */
    private fun initScrollListener() {
        /**
         * 初始透明度
         * 白色（原始颜色）
         */
        binding.homeTopTitleBg.alpha = 0f
        binding.homeTopAppbarToolbar.alpha = 0f

        binding.homeAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })
    }

    /**
     * AppBarLayout 偏移回调
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is zero or negative while collapsing, so abs gives the distance scrolled.
        val distance = abs(verticalOffset)
        // Fade range is the app bar height minus 100dp and the status bar, with a floor of 50dp.
        // At density 3 with a 400px bar and a 72px status bar, 400-300-72=28px is below 150px, so
        // the range is 150px.
        val totalRange = (appBarLayout.height - 50.dp * 2 - getFragmentStatusBarHeight()).let {
            if (it < 50.dp) 50.dp.toFloat() else it.toFloat()
        }

        // With a 150px range and an offset of -75, alpha is 0.5. Clamping keeps larger offsets at
        // 1.
        var alpha = distance * (1 / totalRange)// 默认从透明开始减到最大值为 1

        // 限制透明度范围
        if (alpha > 1f) {
            alpha = 1f
        } else if (alpha < 0f) {
            alpha = 0f
        }

        // 导航栏颜色变化
        val startTopColor = TextViewUtil.getColor(this, R.color.page_home_color)
        val endTopColor = TextViewUtil.getColor(this, R.color.ps_color_white)

        val topBgColor = TextViewUtil.evaluateColor(alpha, startTopColor, endTopColor)

        // 底部线条颜色变化
        val startLineColor = TextViewUtil.getColor(this, R.color.page_home_color)
        val endLineColor = TextViewUtil.getColor(this, R.color.page_line_color)
        val lineColor = TextViewUtil.evaluateColor(alpha, startLineColor, endLineColor)

        debugLog(TAG, "下拉移动距离：${verticalOffset}, 透明度：$alpha")

        // This callback can outlive the view, so view writes are guarded by hasBinding.
        if(hasBinding()) {
            binding.homeTabLayoutRl.setBackgroundColor(topBgColor)

            binding.homeTabBottomLine.setBackgroundColor(lineColor)

            binding.homeTopAppbarToolbar.alpha = alpha
            binding.homeTopTitle.alpha = alpha
            binding.homeTopTitleBg.alpha = alpha
        }

        // Switching at 0.8 and back at 0.2 leaves a gap, so a small scroll around one threshold
        // does not flip the title colour back and forth.
        if (alpha > 0.8f && isTitleDark.not()) {
            isTitleDark = true

            if(hasBinding()) {
                binding.homeTopTitle.setTextColor(TextViewUtil.getColor(this, R.color.black))
                binding.homeTopPlaceholderItem.setBackgroundColor(TextViewUtil.getColor(this, R.color.white))
                setStatusBarLight()
            }
        } else if (alpha < 0.2f && isTitleDark) {
            isTitleDark = false

            if(hasBinding()) {
                binding.homeTopTitle.setTextColor(TextViewUtil.getColor(this, R.color.white))
                binding.homeTopPlaceholderItem.setBackgroundColor(TextViewUtil.getColor(this, R.color.page_home_color))
                setStatusBarLight()
            }
        }
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        // Each data class is paired with the item that renders it; buildHomeItems must only add
        // objects of these three types.
        simpleListAdapter.run {
            register(HomeTopBannerData::class.java, HomeTopBannerItem())
            register(HomeTopNoticeData::class.java, HomeTopNoticeItem())
            register(HomeTopFixedNew::class.java, HomeTopFixedItem())
        }

        // 添加头部列表
        binding.homeTopRecyclerView.layoutManager = LinearLayoutManager(safeContext())
        binding.homeTopRecyclerView.adapter = simpleListAdapter
    }

    /**
     * 设置顶部TabLayout 和ViewPager 容器
     */
    private fun setupTabs(homeEntry: HomePageDataTotal?) {
        // Tabs are rebuilt from scratch: "首发" is always first, and each optional tab is added only
        // when its flag has content, in the order shown.
        listTitle.clear()
        listTitle += "首发"// 1、首发
        if (homeEntry?.homePelnoVelTabFlag.hasContent()) listTitle += "盲盒"
        if (homeEntry?.homeArtAdvanceTabFlag.hasContent()) listTitle += "数字资产预告"
        if (homeEntry?.homeActivitiesTabFlag.hasContent()) listTitle += "活动精选"

        // Titles are matched by string, so renaming one here without updating the when branch
        // sends it to the default list page.
        binding.homeViewPager2.setup(listTitle, this) { index ->
            when (listTitle[index]) {
                "首发" -> HomeBlindArtListFragment.newInstance(0)
                "盲盒" -> HomeBlindArtListFragment.newInstance(1)
                "活动精选" -> HomeSelectActivitiesFragment()
                "数字资产预告" -> HomeIssuePlanFragment()
                else -> HomeBlindArtListFragment.newInstance(0)
            }
        }

        binding.homeTabLayout.bindViewPager(binding.homeViewPager2, listTitle)

        // setupTabs can run more than once (cached, then network data); unregistering first keeps
        // a single listener.
        binding.homeViewPager2.unregisterOnPageChangeCallback(pageChangeListener)
        binding.homeViewPager2.registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Packs recommendation entries into two-row cells with top and bottom fields. With 12 entries,
     * indices 0-3 create four cells, 4-7 fill their bottoms, 8 opens a fifth cell and 9 fills it,
     * then 10 and 11 make a sixth. The result is 6 cells.
     */
    private fun convertFixedItems(
        data: List<HomeTopFixedData>
    ): List<HomeTopFixedNewData> {
        val newList = mutableListOf<HomeTopFixedNewData>()
        data.forEachIndexed { index, item ->
            when {
                index < 4 -> {
                    newList.add(
                        HomeTopFixedNewData(
                            item.newPic,
                            item.url,
                            item.name,
                            item.useType
                        )
                    )
                }

                // The bottoms of the first four cells come from indices 4-7 in order, so index 5
                // fills cell 1.
                index in 4 until 8 -> {
                    val position = index % 4

                    newList[position].picBottom = item.newPic
                    newList[position].urlBottom = item.url
                    newList[position].nameBottom = item.name
                    newList[position].typeBottom = item.useType
                }

                else -> {
                    // From index 8 on, even indices open a new cell and the following odd index
                    // fills the bottom of the most recent one. An odd total leaves the last cell
                    // without a bottom.
                    if (index % 2 == 0) {
                        newList.add(
                            HomeTopFixedNewData(
                                item.newPic,
                                item.url,
                                item.name,
                                item.useType
                            )
                        )
                    } else {
                        val position = newList.size - 1

                        newList[position].picBottom = item.newPic
                        newList[position].urlBottom = item.url
                        newList[position].nameBottom = item.name
                        newList[position].typeBottom = item.useType
                    }
                }
            }
        }

        return newList
    }

    /**
     * 首页数据
     */
    private fun loadHomeData(force: Boolean = false) {
        // Pull-to-refresh and events pass false; only the first load passes true.
        homeViewModel?.requestHomeData(force)
    }

    /**
     * 实名认证
     */
    private var authDismissed = false
    /**
     * Only shown for a stored valid user id. If isLogin is true the banner is hidden with
     * INVISIBLE, which keeps its space. Otherwise it is shown until the user closes it.
     */
    private fun showAuthView() {
        if (UserHawkPrefs.hasValidUserId()) {
            if (UserManager.getInstance().isLogin()) {
                binding.homeAuthCl.isInvisible = true
            } else {
                if (authDismissed) {
                    // 关闭实名认证弹窗
                    return
                }

                binding.homeAuthCl.isVisible = true
                binding.homeAuthClose.bindClick {
                    // The close tap is remembered for this fragment instance, so later real-name
                    // events no longer show the banner.
                    authDismissed = true
                    binding.homeAuthCl.isInvisible = true
                }

                binding.homeAuthGoToAuth.apply {
                    applyState()
                    bindClick {
                        // 实名认证页面
                        Navigation.navigate(activity, "/module_uc/activity/realNameCertActivity")
                    }
                }
            }
        }
    }

    private fun showEnvDialog() {
        EnvDialogManger.getInstance().showSwitchDialog(safeContext(), true, null)
    }

    private fun setStatusBarLight() {
        // Used after each title colour change and when the fragment becomes visible, so the system
        // bars match the white toolbar.
        setFragmentNavigationBar(
            f = this,
            dark = true,
            navColor = R.color.white
        )
    }

    /******************************************** 回调 start ***************************************/

    /**
     * 下拉刷新回调
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Marks that the visible child page must also refresh once the home data arrives (see
        // buildHomeItems).
        needRefresh = true

        loadHomeData(false)
    }

    /**
     * 事件订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage<*>?) {
        // Runs on the main thread, so view and view model calls here need no thread switch.
        if (event == null) return
        when(event.code) {
            10001001,
            10001002,
            10001016 -> {
                // These codes reload home data, flag a child refresh and re-request the new-user
                // entry, the same as a pull-to-refresh plus the new-user request.
                needRefresh = true

                loadHomeData(false)

                homeNewPeopleViewModel?.requestNewPeopleData(mapOf())
            }
            10001025 -> {// 实名认证
                showAuthView()
            }
            // Tab switch: data is parsed as an integer and clamped to the tab count. "5" with
            // three tabs selects 2, while non-numeric, missing or negative data selects 0.
            10001051 -> {
                // 首页顶部 Tab 切换
                val index = (event.data?.toString()?.toIntOrNull() ?: 0).run {
                    if (this > 0) {
                        min(this, listTitle.size - 1)
                    } else {
                        0
                    }
                }
                binding.homeViewPager2.setCurrentItem(index)
            }
        }
    }

    /**
     * 通知当前子页面刷新
     */
    private fun refreshCurrentChild() {

        // Only children implementing Refreshable are refreshed; other page types are left as they
        // are.
        val childFragment = findFragment(childFragmentManager, pageIndex)

        (childFragment as? Refreshable)?.refresh()
    }

    /**
     * 首页数据观察者
     */
    class HomePageDataObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((HomePageDataTotal?, Boolean) -> Unit)? = null,
        private val onFailure: ((ApiError?) -> Unit)? = null
    ) : Observer<T> {

        override fun onChanged(result: T) {
            // Every emitted value is cast to ApiResult, so the LiveData must carry ApiResult
            // values or this cast throws.
            dispatchResult(result as ApiResult<*>)
        }

        /**
         * Success data that is not a HomePageDataTotal reaches onSuccess as null, along with the
         * fromCache flag.
         */
        private fun dispatchResult(result: ApiResult<*>) {
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success<*> -> onSuccess?.invoke(result.data as? HomePageDataTotal, result.fromCache)
                is ApiResult.Failure -> onFailure?.invoke(result.error)
            }
        }
    }

    /**
     * 新人礼数据观察者
     */
    class HomeNewPeopleObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((HomeNewPeopleData?) -> Unit)? = null,
        private val onFailure: ((ApiError?) -> Unit)? = null
    ) : Observer<T> {

        override fun onChanged(result: T) {
            dispatchResult(result as ApiResult<*>)
        }

        /**
         * Same dispatch as the home observer, but success data is cast to HomeNewPeopleData and
         * the cache flag is not passed on.
         */
        private fun dispatchResult(result: ApiResult<*>) {
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success<*> -> onSuccess?.invoke(result.data as? HomeNewPeopleData)
                is ApiResult.Failure -> onFailure?.invoke(result.error)
            }
        }
    }

    private fun observeViewModels() {
        // On success the tabs are set up while no non-cached result has arrived, the header list
        // is rebuilt or the child refreshed, and the refresh spinner and dialog end. On failure a
        // toast is shown, and the error view only appears when the list is still empty.
        homeViewModel?.homeResult
            ?.observe(this, HomePageDataObserver(
                onSuccess = { entry, isLocal ->
                    debugLog(TAG, "父Fragment-数据请求成功: 本地数据：$isLocal")

                    if (hasInitData.not()) {
                        // 标记初始化成功，避免重复加载
                        if (isLocal.not()) {
                            hasInitData = true
                        }

                        debugLog(TAG, "父Fragment-数据请求成功: 更新子Fragment")

                        // 设置 ViewPager 和 TabLayout
                        setupTabs(entry)
                    }

                    LogUtils.info("###### HomeData ----------- 1")

                    // 异常兼容
                    if (entry == null || (entry.hasContent().not() && simpleListAdapter.items.isEmpty())) {
                        // 回调空列表，把孩子列表也回调一下，启动需要的回调
                        refreshCurrentChild()
                    } else {

                        // entry is non-null in this branch because the null case took the first
                        // branch.
                        buildHomeItems(entry!!)

                        debugLog(TAG, "Banner 大小: ${entry?.banner?.size}")
                    }

                    binding.homeRefreshLayout.finishRefresh()

                    // 取消加载框
                    dismissAndReleaseDialog()

                    // 页面可见
                    binding.homeRefreshLayout.visibility = View.VISIBLE
                    binding.homeErrorView.visibility = View.GONE
                },
                onFailure = { error ->
                    LogUtils.info("###### HomeData ----------- 2")
                    // 提示错误信息
                    showToast(error?.message)

                    // 取消下拉加载
                    // 取消加载框
                    binding.homeRefreshLayout.finishRefresh()

                    dismissAndReleaseDialog()

                    if (error?.isHandled.hasContent().not() && simpleListAdapter.items.isEmpty()) {
                        // Retry shows the dialog and calls loadHomeData with the default false.
                        showErrorView(binding.homeErrorView, true, retryAction = {
                            // 重新加载数据
                            showProgressDialog()
                            loadHomeData()
                        })
                    }
                }
            ))

        // 新人礼弹窗
        homeNewPeopleViewModel?.newPeopleResult
            ?.observe(this, HomeNewPeopleObserver(
                onSuccess = { data ->
                    if (data?.show.hasContent()) {
                        // The entry is shown only when show has content; otherwise, and on
                        // failure, it is made INVISIBLE so the layout keeps its space.
                        binding.homeNewPeopleEntryCl.visibility = View.VISIBLE

                        ImageLoader.loadRounded(
                            binding.homeNewPeopleEntryPic,
                            data?.iconUrl
                        )

                        // 新人红包
                        binding.homeNewPeopleEntryPic.bindClick {
                            Navigation.navigate(safeContext(), data?.jumpUrl)
                        }
                    } else {
                        binding.homeNewPeopleEntryCl.visibility = View.INVISIBLE
                    }
                },
                onFailure = {
                    binding.homeNewPeopleEntryCl.visibility = View.INVISIBLE
                }
            ))
    }

    // 构建顶部列表数据
    private fun buildHomeItems(entry: HomePageDataTotal) {
        // Builds the header list in a fixed order: banner, then notices, then the recommendation
        // grid. Sections with no content are left out.
        val items = mutableListOf<Any>()

        // 1、Banner
        if (entry.banner.hasContent()) {
            items += HomeTopBannerData(entry.banner!!)
        }

        // 公告
        if (entry.notice.hasContent()) {

            // 1、公告
            if (entry.notice!!.size > 1) {
                // The first notice supplies only the link URL and the rest become the list. Three
                // notices give one URL and two entries, and a single notice adds no notice
                // section.
                val newList = mutableListOf<HomeTopNoticeList>()
                val url = entry.notice!![0].noticeUrl

                entry.notice!!.forEachIndexed { index, item ->
                    if (index != 0) {
                        newList += item
                    }
                }

                items += HomeTopNoticeData(
                    url,
                    newList
                )
            }
        }

        // 2、四宫格
        if (entry.tblRecommendBannerList.hasContent()) {

            val newFixedEntry = convertFixedItems(entry.tblRecommendBannerList!!)

            if (newFixedEntry.hasContent()) {
                // The grid also receives the count of raw entries, not the number of packed cells;
                // 12 entries give 6 cells but a count of 12.
                items += HomeTopFixedNew(
                    newFixedEntry,
                    entry.tblRecommendBannerList!!.size
                )
            }
        }

        // 携带参数更新 UI
        simpleListAdapter.setItems(items)

        // The flag is cleared before the child is refreshed, so each refresh request reaches the
        // child once. Note it is only consumed on this path, not when the empty-data branch
        // refreshes the child directly.
        if (needRefresh) {
            needRefresh = false

            refreshCurrentChild()
        }
    }

    /******************************************** 回调 end ***************************************/
}
