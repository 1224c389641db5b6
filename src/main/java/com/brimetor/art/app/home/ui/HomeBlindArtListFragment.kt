/*
 * Shows a list of art goods in a RecyclerView and chooses its request style from the page type
 * argument. Type 0 pages by page number; any other type pages by a cursor made of the last item's
 * id and on-sale time. requestPageData builds the parameters and calls the view model. Results
 * return through ResultObserver or ListResultObserver, pass through buildItemList and go to the
 * LoadMoreAdapter. The fragment state in page, cursorId, cursorTime and isFirstRequest is reset by
 * refresh and advanced by the adapter's load-more callback, and the countdown timer map is
 * cancelled on every list rebuild and on destroy.
 */
package com.brimetor.art.app.home.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.ui.list2.LoadMoreAdapter
import app.util3.debugLog
import app.util3.hasContent
import com.brimetor.art.app.databinding.FragBlindArtListBinding
import com.brimetor.art.app.home.data.ArtGoodsDetailData
import com.brimetor.art.app.home.data.HomeArtListData
import com.brimetor.art.app.home.item.HomeContentBlindArtListItem
import com.brimetor.art.app.home.viewmodel.HomeBlindArtListViewModel
import app.util2.ToastUtils
import result.ApiError
import result.ApiResult
import refresh.Refreshable
import request.RequestParams

/**
 * 首页列表Fragment，如：
 * - 首页键（列表）- 默认显示数字藏品
 * - 首页键（列表）- 默认显示盲盒
 *
 */
class HomeBlindArtListFragment : BaseBindingFragment<FragBlindArtListBinding>(
    FragBlindArtListBinding::inflate
), Refreshable {

    companion object {

        /**
         * 创建当前页面实例
         * @param pageType 页面类型，不同类型，请求参数、加载分页进度指示器等处理不同
         * @return HomeBlindArtListFragment
         */
        fun newInstance(pageType: Int): HomeBlindArtListFragment {
            // The page type goes into the arguments Bundle, which the framework keeps when it
            // recreates the fragment. It is read back in onViewCreated, which runs before the
            // first refresh in onResume.
            return HomeBlindArtListFragment().apply {
                arguments = Bundle().apply {
                    putInt("page_type", pageType)
                }
            }
        }
    }

    /**
     * 远程请求
     * fromId   分页加载的来源id
     * direction    分页加载的方向
     * page     页码
     */
    /** 首页顶部-分页加载类型：0-分页、非0-滚动加载更多 */
    private var pageType: Int = 0
    /**
     * cursorId and cursorTime are only sent when pageType is not 0. A value of 0 means no cursor
     * yet, either at start or after refresh.
     */
    private var cursorId: Long = 0
    private var cursorTime: Long = 0
    /**
     * A page value of 1 tells the adapter to replace the list instead of appending to it, and it
     * also selects the first-page error display.
     */
    private var page: Int = 1
    /**
     * This flag makes onResume trigger a refresh once per fragment instance, not every time the
     * fragment resumes.
     */
    private var needsLoad: Boolean = true
    /**
     * The first request is sent with isFirstEnterPage = true, and every request after it is sent
     * with false.
     */
    private var isFirstRequest: Boolean = true

    /**
     * The view model is created in onCreate. The null check there stops a second set of observers
     * from being registered.
     */
    private var viewModel: HomeBlindArtListViewModel? = null
    /**
     * When the data last shown came from local storage, page is not incremented, so the same page
     * number is requested again from the remote source.
     */
    private val mAdapterBlindList: LoadMoreAdapter by lazy {
        LoadMoreAdapter().apply {
            // 注册条目类型
            register(ArtGoodsDetailData::class.java, HomeContentBlindArtListItem())
            // 监听加载更多数据的回调
            setLoadMoreListener { isLoadedLocal ->
                if (isLoadedLocal.not()) {
                    // 不是加载本地数据时，规定页数加1
                    page += 1
                }
                // 请求分页数据
                requestPageData()
            }
        }
    }

    /** 倒计时 */
    private val countDownTimers = HashMap<Int, CountDownTimer?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 检查 ViewModel 是否已初始化
        if (viewModel == null) {
            // 初始化 ViewModel
            viewModel = ViewModelProvider(this)[HomeBlindArtListViewModel::class.java]
            // 观察 ViewModel 的数据变化
            initLiveData()
        }
    }

    /**
     * Cancelling the timers here stops them from running after the fragment has been destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // ！！！一定要清空倒计时，防止内存泄漏
        clearCountDownTimers()
    }

    override fun onResume() {
        super.onResume()
        // 首次显示时刷新数据，同时清空需要加载数据标记
        if (needsLoad) {
            // The flag is cleared before refresh, so a quick second resume cannot start a
            // duplicate first load.
            needsLoad = false
            refresh()
        }
    }

    /**
     * pageType must be set before onResume calls refresh, because requestPageData reads it to
     * choose the parameters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 获取参数
        pageType = arguments?.getInt("page_type") ?: 0
        // 初始化列表控件设置
        setupRecyclerView()
    }

    /**
     * 清空计时器
     */
    private fun clearCountDownTimers() {
        // Each timer is cancelled through a key lookup and then the map is emptied. Every rebuild
        // of the list therefore drops every timer, including timers added through
        // getCountDownTimers.
        countDownTimers.forEach {
            // 取消倒计时
            countDownTimers[it.key]?.cancel()
            debugLog("HomeFragmentLog", "当前条目id：${it.key}, 已销毁之前创建的计时器对象：${it.value?.hashCode()}")
        }
        // 不要有残留
        countDownTimers.clear()
    }

    /**
     * 拼装数据
     *
     * @param data 要拼装的数据
     * @param isLocalData 是否是本地数据
     * @return 拼装完成的数据
     */
    private fun buildItemList(
        data: List<ArtGoodsDetailData>?, isLocalData: Boolean
    ): ArrayList<ArtGoodsDetailData> {
        // 清空之前的计时器
        clearCountDownTimers()
        // 已拼装的数据
        val list = arrayListOf<ArtGoodsDetailData>()
        // 拼装条目
        data?.forEach {
            // 辅助id
            it.localItemId = it.hashCode()
            // 辅助类型
            it.localPageType = pageType
            // 标记当前是否是本地数据
            it.localData = isLocalData
            // 添加至数据集合中
            list.add(it)
        }
        // 请求远程时，更新游标id、游标时间戳
        if (list.hasContent() && !isLocalData) {
            // 取最后一个有id的条目
            val tmpItem = list.findLast {
                // The cursor comes from the last item that has a non-null id. For example, ids [5,
                // 9, null] give cursorId 9 and that item's onSaleTime.
                it.id != null
            }
            // Local results and empty results leave the previous cursor as it was. If no item has
            // an id, the cursor falls back to 0.
            cursorId = tmpItem?.id ?: 0
            cursorTime = tmpItem?.onSaleTime ?: 0
        }
        // The items in the list are the input objects themselves, changed in place: localItemId is
        // set to each item's hashCode, and the page type and local flag are stamped on.
        return list
    }

    /**
     * 获取当前countDownTimers
     */
    fun getCountDownTimers(): HashMap<Int, CountDownTimer?> {
        // This returns the live map, not a copy, so entries that callers add are cancelled by
        // clearCountDownTimers.
        return countDownTimers
    }

    /**
     * The cursor and page reset together so that the next response replaces the list for either
     * page type.
     */
    override fun refresh() {
        // 重置
        cursorId = 0
        cursorTime = 0
        page = 1
        // 请求分页数据
        requestPageData()
    }

    /**
     * 获取列表适配器
     */
    private fun getListAdapter(): LoadMoreAdapter {
        return mAdapterBlindList
    }

    /**
     * 初始化RecyclerView设置
     */
    private fun setupRecyclerView() {
        // The adapter is created lazily on first access here, and that also registers its
        // load-more listener.
        binding.blindArtRecyclerView.layoutManager = LinearLayoutManager(hostContext)
        binding.blindArtRecyclerView.adapter = getListAdapter()
    }

    /**
     * 观察 ViewModel 的数据变化
     */
    private fun initLiveData() {
        // 数字藏品数据请求-观察
        viewModel?.digitalCollectionData?.observe(
            this, ResultObserver<HomeArtListData>(
                onLoading = null,
                onSuccess = { data, isLocal ->
                    debugLog("HomeFragmentLog", "子Fragment-数字-数据请求成功: 本地数据：$isLocal")
                    dismissAndReleaseDialog()
                    // 更新列表数据
                    val list = buildItemList(data?.list, isLocal)
                    getListAdapter().onDataLoaded(list, page == 1, isLocal.not() && data?.hashNext == 1)
                },
                onFailure = { error ->
                    dismissAndReleaseDialog()
                    // 非手动处理异常，要在此处Toast异常提示
                    if (error != null && !error.isHandled) {
                        // Only errors that were not already handled are shown as a toast. The
                        // retry that follows requests the current page again without changing
                        // page.
                        ToastUtils.showToast(error.message)
                    }
                    getListAdapter().showLoadError(page == 1) { requestPageData() }
                })
        )
        // 盲盒数据请求-观察
        viewModel?.pelnoVelData?.observe(
            this, ListResultObserver<List<ArtGoodsDetailData>>(
                onLoading = null,
                onSuccess = { data, isLocal ->
                    debugLog("HomeFragmentLog", "子Fragment-盲盒-数据请求成功: 本地数据：$isLocal")
                    dismissAndReleaseDialog()
                    // 更新列表数据
                    val list = buildItemList(data, isLocal)
                    getListAdapter().onDataLoaded(list, page == 1, isLocal.not() && data.hasContent())
                },
                onFailure = { error ->
                    dismissAndReleaseDialog()
                    // 非手动处理异常，要在此处Toast异常提示
                    if (error != null && !error.isHandled) {
                        // This uses the same failure handling as the digital collection branch.
                        // Because the cursor is unchanged, a retry sends the same fromId and
                        // onSaleTime.
                        ToastUtils.showToast(error.message)
                    }
                    getListAdapter().showLoadError(page == 1) { requestPageData() }
                })
        )
    }

    /**
     * 请求分页数据
     */
    private fun requestPageData() {
        // 首页-上下文请求参数
        val params = RequestParams.create().apply {
            // 数字藏品
            if (pageType == 0) {
                // A type 0 request asks for 20 items per page by page number. More data is
                // expected only when the remote response has hashNext == 1.
                put("page", page)
                put("pageSize", 20)
            }
            // 盲盒
            else {
                // A cursor request always asks for 20 items after the current cursor. More data is
                // expected whenever a remote page is non-empty, so loading stops only after an
                // empty page.
                put("fromId", cursorId)
                put("size", 20)
                put("onSaleTime", cursorTime)
                put("direction", 1)
            }
        }
        // 请求数据列表（首次先从本地缓存读取）
        viewModel?.requestGoodsData(isFirstEnterPage = isFirstRequest, params, pageType, page)

        // 清空首次请求标记
        isFirstRequest = false
    }

    /**
     * 请求结果单对象观察者
     * <p>
     * 适用于处理单对象数据的请求结果，处理成功、失败和加载中的状态
     * @param onLoading 加载中的回调
     * @param onSuccess 成功的回调，包含数据和是否为本地数据
     * @param onFailure 失败的回调，包含错误信息
     */
    class ResultObserver<T>(
        private val onLoading: (() -> Unit)?,
        private val onSuccess: ((data: HomeArtListData?, isLocal: Boolean) -> Unit)?,
        private val onFailure: ((error: ApiError?) -> Unit)?
    ) : Observer<ApiResult<*>> {

        /**
         * onLoading is passed as null by this fragment, so Loading states do nothing here.
         */
        override fun onChanged(result: ApiResult<*>) {
            when (result) {
                is ApiResult.Loading -> {
                    onLoading?.invoke()
                }

                is ApiResult.Success -> {
                    // The as? cast turns any payload that is not HomeArtListData into null. The
                    // fragment then builds an empty list and stops load-more.
                    onSuccess?.invoke(result.data as? HomeArtListData, result.fromCache)
                }

                is ApiResult.Failure -> {
                    onFailure?.invoke(result.error)
                }
            }
        }
    }

    /**
     * 请求结果列表数据观察者
     * <p>
     * 适用于处理列表数据的请求结果，处理成功、失败和加载中的状态
     * @param onLoading 加载中的回调
     * @param onSuccess 成功的回调，包含数据和是否为本地数据
     * @param onFailure 失败的回调，包含错误信息
     */
    class ListResultObserver<T>(
        private val onLoading: (() -> Unit)?,
        private val onSuccess: ((data: List<ArtGoodsDetailData>?, isLocal: Boolean) -> Unit)?,
        private val onFailure: ((error: ApiError?) -> Unit)?
    ) : Observer<ApiResult<*>> {

        /**
         * This observer works the same way as ResultObserver but casts the payload to a list of
         * goods, and fromCache is passed on as the local flag.
         */
        override fun onChanged(result: ApiResult<*>) {
            when (result) {
                is ApiResult.Loading -> {
                    onLoading?.invoke()
                }

                is ApiResult.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    onSuccess?.invoke(
                        result.data as? List<ArtGoodsDetailData>, result.fromCache
                    )
                }

                is ApiResult.Failure -> {
                    // A Failure can carry a null error, and the fragment handlers skip the toast
                    // in that case.
                    onFailure?.invoke(result.error)
                }
            }
        }
    }
}
