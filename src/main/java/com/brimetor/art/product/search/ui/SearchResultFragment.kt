/*
 * Shows paged, two-column search results for the goods type chosen by pageType, and on pageType 1
 * a collapsible sort panel. The hosting SearchFragment supplies the keyword through onResume, or a
 * caller invokes searchByKeyword; either path resets to page 1 and fetchData builds the request
 * that SearchViewModel runs. ResultObserver routes the returned LiveData into LoadMoreAdapter.
 * Sort options come from FilterDicManager; when they are missing an EventBus message is posted,
 * and a later message reloads them. pageNumber, keyword and sortOrder are shared state read by
 * every request.
 */
package com.brimetor.art.product.search.ui

import art.i8.slhn.R
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import result.ApiError
import result.ApiResult
import app.base.BaseBindingFragment
import com.syrovio.basemodule.utils.setCompoundDrawableSimple
import com.syrovio.commonmodule.ui.recyclerview.decoration.CommonGridLayoutManager
import com.brimetor.api.product.beans.FilterDicInfoBean
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.product.databinding.FragSearchResultBinding
import com.brimetor.art.product.manager.FilterDicManager
import com.brimetor.art.product.search.data.SearchFilterItemData
import com.brimetor.art.product.search.data.SearchResultData
import com.brimetor.art.product.search.data.SearchResultListData
import com.brimetor.art.product.search.item.SearchFilterTextItem
import com.brimetor.art.product.search.item.SearchResultListItem
import com.brimetor.art.product.search.viewmodel.SearchViewModel
import event.EventMessage
import listener.SearchFilterItemClickListener
import app.ui.grid.GridSpaceDecoration as GridSpacingItemDecoration
import app.ui.list2.EmptyItemInfo
import app.ui.list2.LoadMoreAdapter
import app.util.ClassifyUtil.toInt as toIntValue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import request.RequestParams
import searchable.KeywordSearchable
import app.ui.list.SimpleListAdapter
import app.util2.ToastUtils
import app.util3.ScreenUtils
import app.util3.debugLog
import app.util3.hasContent
import app.util3.getColorCompat
import app.util3.setTextViewStyle

class SearchResultFragment :
    BaseBindingFragment<FragSearchResultBinding>(FragSearchResultBinding::inflate),
    KeywordSearchable {

    companion object {
        /**
         * Stores pageType in the arguments under "page_type", the key onViewCreated reads back; a
         * fragment created without it falls back to 0, which fetchData maps to the NORMAL goods
         * type.
         */
        fun newInstance(pageType: Int): SearchResultFragment {
            val f = SearchResultFragment()
            val b = Bundle()
            b.putInt("page_type", pageType)
            f.arguments = b
            return f
        }
    }

    /**
     * Selects the nftType sent with each request and which sort dictionary is used; only 1 turns
     * on the sort UI. It is read in onViewCreated, so anything running earlier, such as onCreate,
     * sees 0.
     */
    private var pageType = 0

    // ===== ViewModel =====
    private var viewModel: SearchViewModel? = null

    /**
     * Returns null until onCreate has created the model.
     */
    fun getViewModel(): SearchViewModel? = viewModel

    // ===== 分页 =====
    private var pageNumber = 1

    /**
     * The cast yields null when the parent is not a SearchFragment, and then the keyword check in
     * onResume and the ViewPager toggles do nothing.
     */
    private val parentSearchFragment by lazy { parentFragment as? SearchFragment }

    // ===== 搜索结果 List =====
    private val resultAdapter: LoadMoreAdapter by lazy {
        LoadMoreAdapter().apply {
            // Pushes the empty-state view down by a quarter of the screen width, e.g. 270 px on a
            // 1080 px wide screen.
            setEmptyItemInfo(
                EmptyItemInfo(
                    marginTop = (ScreenUtils.screenWidth() / 4f).toInt()
                )
            )
            // A retry refetches the same page after a failure; a normal load-more advances
            // pageNumber first, so page 2 follows page 1.
            setLoadMoreListener { isRetry ->
                if (!isRetry) pageNumber++
                fetchData()
            }
            register(SearchResultListData::class.java, SearchResultListItem())
        }
    }

    // ===== 筛选 =====
    private var keyword = ""
    /**
     * Empty means no sort entry has been chosen yet, which lets loadFilterList pick the first
     * dictionary entry as the default.
     */
    private var selectedFilter = "" // 当前选中排序项
    /**
     * Tracks whether the sort panel is open; the title click toggles on it, and the EventBus
     * handler refreshes rows only while it is open.
     */
    private var filterExpanded = false
    private var showSort = false // 是否显示排序 UI
    /**
     * Sent as "sort" only when showSort is true; set from the dictionary's first value or from a
     * clicked item's id.
     */
    private var sortOrder = 0

    /**
     * Copy of the current sort dictionary that submitFilterItems turns into rows; null entries
     * from the source are kept.
     */
    private val filterDicList = ArrayList<FilterDicInfoBean.DicInfoBean?>()
    private val filterAdapter = SimpleListAdapter()

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SearchViewModel::class.java]
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageType = arguments?.getInt("page_type", 0) ?: 0

        initBaseViews()
    }

    override fun onResume() {
        super.onResume()
        // 父页面关键词与当前不同时重新搜索
        val keyword = parentSearchFragment?.searchKeyword
        // hasContent guards the !! below; searching only on a changed keyword keeps a return to
        // this page from reloading the same results.
        if (keyword.hasContent() && keyword != this.keyword) {
            searchByKeyword(keyword!!)
        }
    }

    /**
     * Delivered on the main thread because it touches views. Code 10001042 reloads the dictionary
     * and, if the panel is open, refreshes its rows; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventMessage<Any>?) {
        if (msg == null) return
        //搜索筛选项
        if (msg.code == 10001042) {
            loadFilterList()
            if (filterExpanded && filterDicList.isNotEmpty()) {
                submitFilterItems()
            }
        }
    }

    private fun collapsePanel() {
        // Re-enables paging of the parent ViewPager, which expandPanel turns off while the panel
        // is open.
        parentSearchFragment?.binding?.viewPager?.slideEnable = true

        filterExpanded = false
        binding.titleText.setCompoundDrawableSimple(
            R.drawable.arrow_collapsed,
            3,
            ScreenUtils.dp(5)
        )
        binding.topFilter.root.visibility = View.GONE
    }

    private fun expandPanel() {
        parentSearchFragment?.binding?.viewPager?.slideEnable = false

        filterExpanded = true
        binding.topFilter.root.visibility = View.VISIBLE
        binding.topFilter.filterTitle.setCompoundDrawableSimple(
            R.drawable.arrow_expanded,
            3,
            ScreenUtils.dp(5)
        )
        binding.titleText.setCompoundDrawableSimple(
            R.drawable.arrow_expanded,
            3,
            ScreenUtils.dp(5)
        )
        // Rebuilds the rows each time the panel opens so the current selection is marked.
        submitFilterItems()
    }

    // ===== 数据 =====
    override fun searchByKeyword(key: String) {
        // Every new search or sort change restarts at page 1; the dialog is dismissed by either
        // the success or the failure branch of the observer.
        showProgressDialog()

        if (resultAdapter.itemCount > 0) {
            // Scrolls only when items exist; the old rows stay visible until the first page
            // replaces them.
            binding.resultList.scrollToPosition(0) //先返回顶部
        }
        keyword = key
        pageNumber = 1
        fetchData()
    }

    // ===== LiveData =====
    private fun observeLiveData() {
        // Registered in onCreate with the fragment as owner. On success, pageNumber == 1 tells the
        // adapter to replace rather than append, and hashNext == 1 marks that more pages exist. On
        // failure the refresh action repeats the whole search from page 1.
        viewModel?.searchArt?.observe(this, ResultObserver(
            loading = null,
            success = { data, isFinish ->
                debugLog("SearchFragment", "请求成功，数据: $data")
                dismissAndReleaseDialog()
                val list = convertToItems(data)
                resultAdapter.onDataLoaded(list, pageNumber == 1, data?.hashNext == 1)
            },
            failure = { error ->
                debugLog(
                    "SearchFragment",
                    "请求失败，错误code: ${error?.code}, 错误提示：${error?.message}"
                )
                dismissAndReleaseDialog()
                ToastUtils.showToast(error?.message)
                resultAdapter.showLoadError(pageNumber == 1, refreshAction = {
                    searchByKeyword(keyword)
                })
            }
        ))
    }

    // ===== RecyclerView =====
    private fun initRecyclerView() {
        // Two columns, matching the two-span spacing decoration; the adapter is passed to the
        // layout manager as well as set on the list.
        val manager = CommonGridLayoutManager(hostContext, 2, resultAdapter)
        binding.resultList.layoutManager = manager
        //分割线
        binding.resultList.addItemDecoration(GridSpacingItemDecoration(2, ScreenUtils.dp(15)))
        binding.resultList.adapter = resultAdapter
    }

    // ===== 基础 UI =====
    private fun initBaseViews() {
        binding.titleText.apply {
            setTextViewStyle(
                bgColor = getColorCompat(hostContext, R.color.filterBackground),
                radius = ScreenUtils.dp(4)
            )
            setOnClickListener {
                if (!filterExpanded) {
                    expandPanel()
                } else {
                    collapsePanel()
                }
            }
        }

        // 只在盲盒页显示排序
        showSort = pageType == 1
        // The title that opens the sort panel is hidden for every other pageType, and fetchData
        // then omits "sort".
        binding.titleText.visibility = if (showSort) View.VISIBLE else View.GONE

        // 初始化 RecyclerView
        initRecyclerView()

        // 初始化排序 UI
        initFilterViews()
    }

    // ===== 排序 UI =====
    private fun initFilterViews() {
        // 排序列表
        loadFilterList()

        binding.topFilter.filterTitle.setTextViewStyle(
            bgColor = getColorCompat(hostContext, R.color.filterBackground),
            radius = ScreenUtils.dp(4)
        )
        binding.topFilter.filterContainer.setTextViewStyle(
            bgColor = getColorCompat(hostContext, R.color.filterBackground),
            radius = ScreenUtils.dp(8)
        )

        // 收起按钮
        binding.topFilter.filterBar.setOnClickListener {
            collapsePanel()
        }

        filterAdapter.register(
            SearchFilterItemData::class.java,
            SearchFilterTextItem(object : SearchFilterItemClickListener<SearchFilterItemData> {
                override fun onItemClick(data: SearchFilterItemData?, position: Int) {
                    // The label becomes the selection and the item's id the sort value, parsed by
                    // toIntValue with "0" when missing; the panel closes and the search restarts
                    // at page 1.
                    selectedFilter = data?.content ?: ""
                    binding.titleText.text = selectedFilter
                    binding.topFilter.filterTitle.text = data?.content ?: ""
                    collapsePanel()

                    sortOrder = toIntValue(data?.id ?: "0")
                    searchByKeyword(keyword)
                }
            })
        )
        binding.topFilter.filterList.layoutManager = LinearLayoutManager(hostContext)
        binding.topFilter.filterList.adapter = filterAdapter
    }

    // ===== 数据请求 =====
    private fun fetchData() {
        // Each request asks for 20 items of the current page; pageType values other than 0, 1 or 2
        // send no nftType.
        val params = RequestParams.create().apply {
            put("page", pageNumber)
            put("pageSize", 20)
            put("content", keyword)
            if (showSort) {
                put("sort", sortOrder)
            }
            when (pageType) {
                0 -> put("nftType", GoodsTypeEnum.NORMAL.type)
                1 -> put("nftType", GoodsTypeEnum.BLIND_BOX.type)
                2 -> put("nftType", GoodsTypeEnum.NFR_ART.type)
            }
        }
        viewModel?.requestSearchArtListData(params)
    }

    /**
     * Tags each result with pageType before handing it to the adapter; a null response or list
     * yields an empty list.
     */
    private fun convertToItems(data: SearchResultData?): ArrayList<Any> {
        val list = ArrayList<Any>()
        data?.list?.forEach {
            it.pageType = pageType
            list.add(it)
        }
        return list
    }

    private fun loadFilterList() {
        // Blind-box pages (pageType 1) use their own sort dictionary.
        val data = if (pageType == 1) {
            FilterDicManager.instanceLazy.blindSortDicList
        } else {
            FilterDicManager.instanceLazy.searchSortDicList
        }
        if (data.isNullOrEmpty()) {
            // An empty or missing dictionary posts code 10001041 and leaves filterDicList
            // unchanged; a later 10001042 message calls this method again.
            EventBus.getDefault().post(EventMessage<Any>(10001041))
        } else {
            filterDicList.clear()
            data.forEach {
                filterDicList.add(it)
            }

            // Only the first successful load picks a default: with entries labelled A and B, A is
            // shown in both titles and its value becomes sortOrder.
            if (selectedFilter.isEmpty()) {
                selectedFilter = data[0]?.label.orEmpty()
                sortOrder = toIntValue(data[0]?.value ?: "0")
                binding.titleText.text = selectedFilter
                binding.topFilter.filterTitle.text = selectedFilter
            }
        }
    }

    /**
     * Marks as selected the entry whose label equals selectedFilter; an empty list posts 10001041
     * and leaves the existing rows as they were.
     */
    private fun submitFilterItems() {
        if (filterDicList.isEmpty()) {
            EventBus.getDefault().post(EventMessage<Any>(10001041))
            return
        }
        val list = ArrayList<SearchFilterItemData>()
        filterDicList.forEach {
            list.add(
                SearchFilterItemData(
                    selectedFilter == (it?.label),
                    it?.value,
                    it?.label
                )
            )
        }
        filterAdapter.setItems(list)
    }

    /**
     * Routes each ApiResult to the matching callback; Success data of any type other than
     * SearchResultData arrives as null, and the Boolean passed is the result's fromCache flag.
     */
    private class ResultObserver(
        private val loading: (() -> Unit)?,
        private val success: ((SearchResultData?, Boolean) -> Unit)?,
        private val failure: ((ApiError?) -> Unit)?
    ) : Observer<ApiResult<*>> {
        override fun onChanged(value: ApiResult<*>) = dispatchResult(value)
        private fun dispatchResult(result: ApiResult<*>) {
            when (result) {
                is ApiResult.Loading -> loading?.invoke()
                is ApiResult.Success -> success?.invoke(result.data as? SearchResultData, result.fromCache)
                is ApiResult.Failure -> failure?.invoke(result.error)
            }
        }
    }
}
