/*
 * Shows a paged, refreshable list of on-sale goods for one album, fetched through
 * GoodsContentListViewModel. A pull to refresh, a sort toggle or a load-more from the adapter sets
 * the page and calls loadData, which builds the request parameters. The view model's LiveData
 * result comes back through GoodsListObserver, which ends the refresh, tells the LoadMoreListener
 * and hands the items to the adapter. Fragment arguments supply the album, issue number, goods
 * type and page type, and the page type plus the ascending flag decide the order code. A second
 * observer turns benefit dialog results into a progress dialog, a benefit dialog or a toast.
 */
package com.brimetor.art.product.goods

import art.i8.slhn.R
import app.ui.list2.LoadMoreAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import com.brimetor.art.product.databinding.FragGoodsContentListBinding
import com.brimetor.art.product.goods.benefit.GoodsBenefitDialogManager
import com.brimetor.art.product.goods.data.GoodsListData
import com.brimetor.art.product.goods.data.GoodsListDetailData
import com.brimetor.art.product.goods.data.NfrBenefitDialogAllData
import com.brimetor.art.product.goods.item.GoodsContentListItem
import com.brimetor.art.product.goods.viewmodel.GoodsContentListViewModel
import event.EventMessage
import listener.LoadMoreListener
import result.ApiError
import result.ApiResult
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import request.RequestParams
import app.util2.ToastUtils
import app.util3.ScreenUtils
import app.util3.getColorCompat
import app.util3.hasContent
import app.util3.setShapeBackground

class GoodsContentListFragment :
    BaseBindingFragment<FragGoodsContentListBinding>(
        FragGoodsContentListBinding::inflate
    ) {

    companion object {
        const val PAGE_DATA_ALBUM_ID: String = "page_data_album_id"
        const val PAGE_DATA_ISSUE_NUM: String = "page_data_issue_num"
        const val PAGE_GOODS_TYPE: String = "page_goods_type"

        /**
         * Packs the arguments that onViewCreated and onResume read later; a null nftType is stored
         * as 0.
         */
        fun newInstance(
            pageType: Int,
            albumId: String?,
            issueNum: String?,
            nftType: Int?
        ): GoodsContentListFragment {
            return GoodsContentListFragment().apply {
                arguments = Bundle().apply {
                    putInt("page_type", pageType)
                    putString(PAGE_DATA_ALBUM_ID, albumId)
                    putString(PAGE_DATA_ISSUE_NUM, issueNum)
                    putInt(PAGE_GOODS_TYPE, nftType ?: 0)
                }
            }
        }
    }

    /**
     * Created once in onCreate; while it is null, loadData sends no request.
     */
    var viewModel: GoodsContentListViewModel?=null
    var goodsType = 0
    /**
     * Receives the current page type and sort direction after every list load, whether it
     * succeeded or failed.
     */
    private var loadMoreListener: LoadMoreListener? = null

    fun setLoadMoreListener(listener: LoadMoreListener?) {
        loadMoreListener = listener
    }

    private fun notifyLoadMore() {
        loadMoreListener?.onLoaded(pageType, ascending)
    }

    /**
     * Flipping the direction and starting an auto refresh goes through the refresh listener to
     * resetAndLoad, so the reordered list restarts at page 1.
     */
    fun toggleOrder() {
        ascending = !ascending
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Starts at 1, but onResume overwrites it from the "page_type" argument and uses 0 when that
     * argument is missing.
     */
    var pageType = 1
    /**
     * One-based page index sent with each request; page == 1 also tells the adapter that a result
     * is the first page.
     */
    private var page = 1
    /**
     * True at first so the first resume loads the list; the event bus sets it again so that the
     * next resume refreshes.
     */
    var needRefresh: Boolean = true
    var albumId = ""
    var issueNum = ""

    private val adapterGoodsList: LoadMoreAdapter by lazy {
        LoadMoreAdapter().apply {
            register(GoodsListDetailData::class.java, GoodsContentListItem())
            // A non-reset callback advances to the next page before requesting; a reset callback
            // requests the current page value again.
            setLoadMoreListener { reset ->
                if (!reset) {
                    page += 1
                }
                loadData()
            }
        }
    }

    private var ascending = true

    private fun resetAndLoad() {
        page = 1
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check keeps the observers from being registered twice on the same instance;
        // they use the fragment itself as the lifecycle owner.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(GoodsContentListViewModel::class.java)
            observeLiveData()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage<*>?) {
        if (event == null) {
            return
        }
        // Only this event code marks the list as stale, and the refresh waits for onResume instead
        // of running at once.
        if (event.code == 10001048) {
            needRefresh = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Read here, before the auto refresh starts, so that getOrderType sees the argument value.
        pageType = arguments?.getInt("page_type", 0) ?: 0
        if (needRefresh) {
            needRefresh = false
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        albumId = arguments?.getString(PAGE_DATA_ALBUM_ID) ?: ""
        issueNum = arguments?.getString(PAGE_DATA_ISSUE_NUM) ?: ""
        goodsType = arguments?.getInt(PAGE_GOODS_TYPE) ?: 0
        setupView()
        setupRecycler()
    }

    private fun observeLiveData() {
        viewModel?.goodsListLiveData?.observe(this, GoodsListObserver(
            success = { data ->
                dismissAndReleaseDialog()
                binding.refreshLayout.finishRefresh()
                notifyLoadMore()
                adapterGoodsList.onDataLoaded(toDetailList(data), page == 1, data.hashNext == 1)
            },
            failure = { error ->
                dismissAndReleaseDialog()
                binding.refreshLayout.finishRefresh()
                ToastUtils.showToast(error?.message)
                notifyLoadMore()
                adapterGoodsList.showLoadError(page == 1) {
                    binding.refreshLayout.autoRefresh()
                }
            }
        ))

        viewModel?.benefitDialogLiveData?.observe(this, NfrBenefitObserver(
            loading = { showProgressDialog() },
            success = { data ->
                dismissAndReleaseDialog()
                GoodsBenefitDialogManager.showBenefitDialog(hostContext, data) {
                    // When the benefit dialog runs this callback, the list reloads from page 1.
                    resetAndLoad()
                }
            },
            failure = { error ->
                dismissAndReleaseDialog()
                if (error == null || error.code != -1) {
                    ToastUtils.showToast(error?.message)
                }
            }
        ))
    }

    private fun loadData() {
        val orderType: Int = getOrderType()
        val requestParams = RequestParams.create()
        requestParams["page"] = page
        // Page size is fixed at 100.
        requestParams["pageSize"] = 100
        requestParams["order"] = orderType
        requestParams["albumId"] = albumId
        //挂售中查询参数
        requestParams["onSale"] = 1
        viewModel?.requestGoodsData(requestParams)
    }

    private fun toDetailList(data: GoodsListData?): ArrayList<GoodsListDetailData> {
        val listAll = ArrayList<GoodsListDetailData>()
        val list = data?.list
        if (list.hasContent()) {
            // Each item is changed in place with this fragment's goods type and issue number
            // before it is added; a null or empty list gives an empty result.
            list!!.forEach {
                it.goodsListType = goodsType
                it.issueNum = issueNum
                listAll.add(it)
            }
        }
        return listAll
    }

    /**
     * Maps page type and direction to an order code. Page type 1 gives 1 when ascending and 3 when
     * descending; any other page type gives 0 when ascending and 2 when descending. For example,
     * pageType 0 with ascending false reaches the third branch and returns 2.
     */
    private fun getOrderType(): Int {
        var orderType = pageType
        if (orderType != 1 && ascending) {
            orderType = 0
        } else if (orderType == 1 && ascending) {
            orderType = 1
        } else if (orderType != 1) {
            orderType = 2
        } else {
            orderType = 3
        }
        return orderType
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(hostContext)
        binding.recyclerView.adapter = adapterGoodsList
    }

    private fun setupView() {
        val container = binding.contentContainer
        val strokeColor = getColorCompat(R.color.cardStroke)
        val solidColor = getColorCompat(R.color.cardBackground)
        val radius = ScreenUtils.dp2px(18)
        container.setShapeBackground(
            solidColor = solidColor,
            radius = radius,
            strokeWidth = 1,
            strokeColor = strokeColor
        )
        // Every refresh, manual or automatic, restarts from page 1.
        binding.refreshLayout.setOnRefreshListener {
            resetAndLoad()
        }
    }

    /**
     * Routes each LiveData value, cast to ApiResult, to the matching optional callback; a null
     * value does nothing, and a value of any other type makes the cast throw.
     */
    class NfrBenefitObserver(
        private val loading: (() -> Unit)? = null,
        private val success: ((NfrBenefitDialogAllData?) -> Unit)? = null,
        private val failure: ((ApiError?) -> Unit)? = null
    ) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            dispatch(t as ApiResult<*>?)
        }

        private fun dispatch(result: ApiResult<*>?) {
            when (result) {
                is ApiResult.Loading -> {
                    loading?.invoke()
                }

                is ApiResult.Success<*> -> {
                    val data = result.data
                    // A payload of any other type reaches success as null instead of throwing.
                    success?.invoke(data as? NfrBenefitDialogAllData)
                }

                is ApiResult.Failure -> {
                    failure?.invoke(result.error)
                }
                null -> Unit
            }
        }
    }

    class GoodsListObserver(
        private val loading: (() -> Unit)? = null,
        private val success: ((GoodsListData) -> Unit)? = null,
        private val failure: ((ApiError?) -> Unit)? = null
    ) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            dispatch(t as ApiResult<*>?)
        }

        private fun dispatch(result: ApiResult<*>?) {
            when (result) {
                is ApiResult.Loading -> {
                    loading?.invoke()
                }

                is ApiResult.Success<*> -> {
                    // If the payload is not a GoodsListData, null included, the cast throws and
                    // the failure callback gets an ApiError with code -1 and an empty message.
                    try {
                        val data = result.data as GoodsListData
                        success?.invoke(data)
                    } catch (e: Exception) {
                        failure?.invoke(ApiError(-1, ""))
                    }
                }

                is ApiResult.Failure -> {
                    failure?.invoke(result.error)
                }
                null -> Unit

            }
        }
    }
}
