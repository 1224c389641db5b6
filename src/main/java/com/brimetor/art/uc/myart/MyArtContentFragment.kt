/*
 * Shows one user's art items as a paged two-column grid, with a search box and a filter drawer
 * above it. Arguments fill the page fields first. requestList then turns the page number, search
 * text and applied filters into a request on artListViewModel, and the goodsState observer feeds
 * the results into LoadMoreAdapter or shows an error or empty view. The filter menu is fetched
 * once and cached. The drawer dialog edits a copy of filterParamsMap and writes it back only on
 * confirm. EventBus messages either patch a single item in place or force a reload from page 1,
 * which waits for onResume while the fragment is not resumed.
 */
package com.brimetor.art.uc.myart

import art.i8.slhn.R
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrovio.basemodule.utils.addTextChangedAction
import com.syrovio.basemodule.utils.clearFocusAndHideKeyboard
import com.syrovio.basemodule.utils.hideKeyboard
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.art.base.beans.FocusChangeData
import com.brimetor.art.base.beans.MyArtOpenBlindNumData
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.base.jsbridge.beans.JsNotifyRefreshBean
import com.brimetor.art.uc.databinding.DialogUserArtFilterMenuBinding
import com.brimetor.art.uc.databinding.FragMyArtContentBinding
import com.brimetor.art.uc.myart.data.ArtFilterMenuChildData
import com.brimetor.art.uc.myart.data.ArtFilterMenuItemData
import com.brimetor.art.uc.myart.data.CancelResellData
import com.brimetor.art.uc.myart.data.MyArtData
import com.brimetor.art.uc.myart.data.MyArtDataEmpty
import com.brimetor.art.uc.myart.data.MyArtDataTotal
import com.brimetor.art.uc.myart.item.ArtFilterMenuListItem
import com.brimetor.art.uc.myart.item.MyArtContentListEmptyItem
import com.brimetor.art.uc.myart.item.MyArtContentListItem
import com.brimetor.art.uc.myart.right.NfrBenefitCodeDialog
import com.brimetor.art.uc.myart.viewmodel.MyArtContentViewModel
import com.brimetor.art.uc.myart.viewmodel.NfrBenefitViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit
import app.ui.list.SimpleListAdapter
import app.base.BaseBindingFragment
import cache.FilterStore
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import app.util3.bindClick
import decoration.SpaceItemDecoration
import decoration.isFullSpan
import app.common.DialogHelper
import style.EmptyStyleProvider
import event.EventMessage
import app.util2.JsonUtils
import listener.FilterCallback
import listener.FilterParamsProvider
import app.ui.list2.LoadMoreAdapter
import result.ApiResult
import request.RequestParams
import app.util2.showToast
import app.util3.ScreenUtils
import app.util3.background
import app.util3.debugLog
import app.util3.getColorCompat
import app.util3.hasContent
import com.alibaba.fastjson.TypeReference
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class MyArtContentFragment : BaseBindingFragment<FragMyArtContentBinding>(FragMyArtContentBinding::inflate) {

    /**
     * One-based page number. Load-more advances it, resetAndReload sets it back to 1, and both
     * observers read it to tell a first page from later pages.
     */
    private var currentPage = 1
    private var userId = ""
    private var isNfrClassify = false
    private var pageType = 0
    private var searchKey = ""
    /**
     * Only the value 1 enables the search bar (together with pageType 0 or 3) and the in-place
     * item updates from events.
     */
    private var userArtPage = 0

    private var filterMenuItems: List<ArtFilterMenuItemData>? = null
    /**
     * Applied filters, keyed by the menu's paramTypeKey, each holding the selected children. Keys
     * are removed when their list becomes empty, so an empty map means no filtering.
     */
    private var filterParamsMap: MutableMap<String, MutableList<ArtFilterMenuChildData?>?> = mutableMapOf()
    /**
     * Starts true, so the first onResume performs the initial load. Events set it again when they
     * arrive while the fragment is not resumed.
     */
    private var needsReload = true
    
    /**
     * Scoped to this fragment through ViewModelProvider and passed to NfrBenefitCodeDialog in
     * onViewCreated.
     */
    val nfrBenefitViewModel: NfrBenefitViewModel by lazy {
        ViewModelProvider(this@MyArtContentFragment).get(NfrBenefitViewModel::class.java)
    }
    
    val artListViewModel: MyArtContentViewModel by lazy {
        ViewModelProvider(this@MyArtContentFragment).get(MyArtContentViewModel::class.java)
    }

    private val listAdapter: LoadMoreAdapter by lazy {
        LoadMoreAdapter().apply {
            // A retry keeps the current page number so the failed page is requested again; only a
            // normal load-more advances it. Example: page 3 fails, retry asks for page 3 again.
            setLoadMoreListener { isRetry ->
                if (!isRetry) currentPage++
                requestList()
            }
            // 注册数据项
            register(
                MyArtData::class.java,
                MyArtContentListItem(
                    object : FilterParamsProvider {
                        // List items receive only the date-range subset built by
                        // buildFilterParams, not every applied filter.
                        override fun getFilterParams(): Map<String, Any> = buildFilterParams()
                    }
                )
            )
            // Placeholder row that prepareItems adds when page 1 comes back empty.
            register(MyArtDataEmpty::class.java, MyArtContentListEmptyItem())
        }
    }

    companion object {
        /**
         * The bundle keys must match those read in readArguments. isCenterClassify is stored under
         * "user_classify_type" and comes back as isNfrClassify.
         */
        fun newInstance(
            isCenterClassify: Boolean = false,
            pageType: Int,
            userId: String,
            userArtPage: Int,
            searchKey: String = ""
        ) : MyArtContentFragment {
            return MyArtContentFragment().apply {
                arguments = Bundle().apply {
                    putInt("page_type", pageType)
                    putString("user_id", userId)
                    putInt("user_art_page", userArtPage)
                    putString("search_key", searchKey)
                    putBoolean("user_classify_type", isCenterClassify)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because the later steps and every request read the fields it sets.
        readArguments() // 获取参数
        initListeners() // 刷新与搜索监听
        setupRecyclerView() // 设置 RecyclerView
        initLiveData() // 初始化 LiveData
        
        // Constructed with this fragment and the shared NfrBenefitViewModel; the created object is
        // not kept in a field here.
        NfrBenefitCodeDialog(this, nfrBenefitViewModel)
    }

    private fun readArguments() {
        pageType = arguments?.getInt("page_type", 0) ?: 0
        userId = arguments?.getString("user_id") ?: ""
        searchKey = arguments?.getString("search_key") ?: ""
        userArtPage = arguments?.getInt("user_art_page", 0) ?: 0
        isNfrClassify = arguments?.getBoolean("user_classify_type", false) ?: false
        
        binding.topSearchLayout.apply {
            // pageType 3 shows the search bar but no filter button, because updateFilterPanelState
            // only shows that button for pageType 0.
            if ((pageType == 0 || pageType == 3) && userArtPage == 1) {
                root.visibility = View.VISIBLE
                updateFilterPanelState()
            } else {
                root.visibility = View.GONE
            }
        }

        // A cached menu lets the filter button open the drawer without a request. When the cache
        // is null or empty, the button fetches the menu first.
        filterMenuItems = FilterStore.get()
    }

    private fun initLiveData() {
        // goodsState is nullable; if it is null, no observer is attached and list results are
        // never shown.
        artListViewModel.goodsState?.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data as? MyArtDataTotal
                    dismissAndReleaseDialog()
                    // Re-shows the search bar that a first-page failure hides, but only for
                    // pageType 0, not pageType 3.
                    if (pageType == 0 && userArtPage == 1) binding.topSearchLayout.root.visibility = View.VISIBLE

                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE

                    debugLog("MyArtContentFragment", "内容大小：${data?.list?.size}，currentPage: $currentPage")

                    // Example: page 1 with no items yields a single MyArtDataEmpty, so hideFooter
                    // is true. Page 3 with no items yields an empty list, and the footer then
                    // follows hashNext.
                    val normalized = prepareItems(data?.list)
                    val hasEmptyStrategy = normalized.any { it is MyArtDataEmpty }
                    val isFirstPage = currentPage == 1

                    listAdapter.onDataLoaded(normalized, isFirstPage, data?.hashNext == 1, hideFooter = hasEmptyStrategy)
                }
                is ApiResult.Failure -> {
                    val error = result.error
                    dismissAndReleaseDialog()
                    error?.message.showToast()
                    binding.refreshLayout.finishRefresh()
                    // A failure on page 1 hides the search bar; failures on later pages keep it.
                    if (currentPage == 1) binding.topSearchLayout.root.visibility = View.GONE

                    // Error code 102 replaces the whole list with the empty image. Any other error
                    // keeps the list and shows the adapter's error state.
                    if (error?.code == 102) {
                        binding.refreshLayout.visibility = View.GONE
                        binding.emptyView.setImageResource(EmptyStyleProvider.getStyle(2))
                        binding.emptyView.visibility = View.VISIBLE
                    } else {
                        binding.refreshLayout.visibility = View.VISIBLE
                        binding.emptyView.visibility = View.GONE
                        // The retry callback always reloads from page 1, even when the failure
                        // came from a later page.
                        listAdapter.showLoadError(currentPage == 1) {
                            showProgressDialog()
                            resetAndReload()
                        }
                    }
                }
                else -> {}
            }
        })

        // A successful menu fetch is stored both in the field and in FilterStore, and then the
        // drawer opens straight away. This observer is the only continuation of the fetch started
        // by the filter button.
        artListViewModel.filterMenuState?.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is ApiResult.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val items = result.data as? List<ArtFilterMenuItemData>
                    dismissAndReleaseDialog()
                    filterMenuItems = items
                    // Stores whatever the cast produced, so a result of the wrong type is cached
                    // as null.
                    FilterStore.set(items)
                    showFilterMenuDialog()
                }
                is ApiResult.Failure -> {
                    dismissAndReleaseDialog()
                    result.error?.message.showToast()
                }
                else -> {}
            }
        })
    }

    private fun initListeners() {
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        initSearchView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Two columns. The empty placeholder and any position the adapter reports as
            // full-span, such as its footer, take both columns.
            layoutManager = GridLayoutManager(hostContext, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val item = listAdapter.items[position]
                        return if (item is MyArtDataEmpty || listAdapter.isFullSpan(position)) 2 else 1
                    }
                }
            }
            adapter = listAdapter
            addItemDecoration(SpaceItemDecoration(2, ScreenUtils.dp(15)))
        }
    }
    
    private fun initSearchView() {
        binding.topSearchLayout.apply {
            searchContainer.background(
                backgroundColor = getColorCompat(hostContext, R.color.search_panel_background),
                radiusDp = ScreenUtils.dp(6).toFloat(),
                strokeWidthDp = 1,
                strokeColor = getColorCompat(hostContext, R.color.search_panel_stroke)
            )

            // searchKey follows each keystroke without reloading, so a later refresh or next page
            // already uses the typed text even before search is pressed.
            searchInput.addTextChangedAction { editable ->
                searchKey = editable?.toString().orEmpty()
                clearImage.visibility = if (searchKey.hasContent()) View.VISIBLE else View.GONE
            }

            // Clearing empties the field, hides the keyboard and reloads page 1 with no name
            // filter.
            clearImage.bindClick {
                searchInput.setText("")
                searchInput.clearFocusAndHideKeyboard()
                applySearchKey("")
            }
            searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the IME search action is consumed. Returning false for other actions
                    // leaves their default handling in place.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val keyword = binding.topSearchLayout.searchInput.text.toString().trim()
                        binding.topSearchLayout.searchInput.clearFocusAndHideKeyboard()
                        applySearchKey(keyword)
                        return true
                    }
                    return false
                }
            })
            actionLayout.bindClick {
                if (filterMenuItems.isNullOrEmpty()) {
                    showProgressDialog()
                    // NFR pages ask for the menu limited to the NFR goods type; other pages send
                    // no parameters.
                    val params = if (isNfrClassify) mapOf("nftType" to GoodsTypeEnum.NFR_ART.type) else mutableMapOf()
                    artListViewModel.requestArtFilterMenuData(params)
                } else {
                    showFilterMenuDialog()
                }
            }
        }
    }
    
    // Only the date range filter is handed to the list items
    private fun buildFilterParams(): Map<String, Any> {
        // Example: a dateRange entry with one selected child whose value is v gives dateRange=v.
        // Every other key is ignored, and so is an empty dateRange list.
        val params = mutableMapOf<String, Any>()
        if (filterParamsMap.isEmpty()) {
            return params
        }

        for ((key, value) in filterParamsMap) {
            if (value.isNullOrEmpty() || key != "dateRange") {
                continue
            }
            putFilterParam(key, value, params)
        }

        return params
    }
    
    /**
     * Maps the local page type to the server's type code: 1 to 1, 2 to 5, 3 to 4, 4 to 6, anything
     * else to 0. Example: pageType 2 sends type=5. The order parameter below still carries the raw
     * pageType.
     */
    fun toServerPageType(pageType: Int): Int {
        return when (pageType) {
            1 -> 1
            2 -> 5
            3 -> 4
            4 -> 6
            else -> 0
        }
    }

    private fun requestList() {
        val params = RequestParams.create()
        params["uid"] = userId
        params["type"] = toServerPageType(pageType)
        params["page"] = currentPage
        params["onSale"] = 0
        // A key made only of spaces sends no name parameter, while a padded key is sent trimmed.
        if (searchKey.trim().hasContent()) {
            params["name"] = searchKey.trim()
        }
        params["pageSize"] = 20
        params["order"] = pageType
        if (isNfrClassify) {
            params["nftType"] = GoodsTypeEnum.NFR_ART.type
        }

        // Adds every non-empty applied filter, unlike buildFilterParams, which keeps only
        // dateRange.
        putSelectedFilters(params)
        
        artListViewModel.requestGoodsData(params)
    }
    
    private fun putSelectedFilters(params: MutableMap<String, Any>) {
        if (filterParamsMap.isEmpty()) {
            return
        }

        filterParamsMap.forEach { (key, value) ->
            if (value.isNullOrEmpty()) {
                return@forEach
            }

            putFilterParam(key, value, params)
        }
    }

    private fun showFilterMenuDialog() {
        // Captured when the dialog opens; confirm re-applies this text together with the new
        // filters.
        val searchKeywords = binding.topSearchLayout.searchInput.text.toString().trim()
        // Full-screen, not cancelable and without dimming. The drawer inside the dialog supplies
        // the visible panel and is the normal way out.
        DialogHelper.showBindingDialog(
            context,
            DialogUserArtFilterMenuBinding::inflate,
            DialogData(cancelable = false, dimAmount = 0f, width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.MATCH_PARENT),
            object : DialogBindingCallback<DialogUserArtFilterMenuBinding> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onDialogViewBinding(binding: DialogUserArtFilterMenuBinding, dialog: DialogFragment) {
                    // Selections are made on a copy and only applied on submit
                    var tempFilterParamsMap = buildFilterMap(this@MyArtContentFragment.filterParamsMap)

                    val filterMenuListAdapter by lazy {
                        SimpleListAdapter().apply {
                            register(
                                ArtFilterMenuItemData::class.java,
                                ArtFilterMenuListItem(
                                    object : FilterCallback {
                                        override fun getFilterMap(): MutableMap<String, MutableList<ArtFilterMenuChildData?>?>? {
                                            return tempFilterParamsMap
                                        }

                                        // Taps toggle entries. A tapped entry that is already
                                        // selected is removed. When isSingle is false, a new entry
                                        // replaces the earlier ones; when it is true, the entry is
                                        // added beside them. Example: [A] plus B gives [B] with
                                        // isSingle false and [A, B] with isSingle true. A key
                                        // whose list becomes empty is dropped.
                                        override fun onFilterSelected(childKey: String?, isSingle: Boolean, filterItem: ArtFilterMenuChildData?) {
                                            if (childKey.isNullOrEmpty() || filterItem == null) {
                                                return
                                            }

                                            val currentMap = tempFilterParamsMap
                                            if (currentMap.containsKey(childKey) && currentMap[childKey] != null) {
                                                val filterList = currentMap[childKey]!!
                                                // Matching uses List.contains, so it depends on how
                                                // ArtFilterMenuChildData defines equality, since
                                                // entries in the copy are fresh objects built from
                                                // JSON.
                                                if (filterList.contains(filterItem)) {
                                                    filterList.remove(filterItem)
                                                } else {
                                                    if (!isSingle) {
                                                        filterList.clear()
                                                    }
                                                    filterList.add(filterItem)
                                                }
                                                if (filterList.isEmpty()) {
                                                    currentMap.remove(childKey)
                                                } else {
                                                    currentMap[childKey] = filterList
                                                }
                                            } else {
                                                val filterList = mutableListOf<ArtFilterMenuChildData?>()
                                                filterList.add(filterItem)
                                                currentMap[childKey] = filterList
                                            }

                                            // Redraws every menu group, because one tap can change
                                            // the selection state shown in several rows.
                                            notifyDataSetChanged()
                                        }
                                    }
                                )
                            )
                        }
                    }

                    binding.filterList.adapter = filterMenuListAdapter
                    binding.filterList.layoutManager = LinearLayoutManager(this@MyArtContentFragment.context, LinearLayoutManager.VERTICAL, false)
                    // Uses the cached menu; filterMenuItems is either loaded from FilterStore or
                    // set by the observer before this dialog is shown.
                    filterMenuListAdapter.setItems(this@MyArtContentFragment.filterMenuItems)

                    val drawerLayout = binding.drawerLayout
                    drawerLayout.apply {
                        setBackgroundColor(0)
                        setStatusBarBackgroundColor(0)
                        addDrawerListener(object : DrawerLayout.DrawerListener {
                            override fun onDrawerStateChanged(newState: Int) = Unit
                            override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit

                            // The drawer is unlocked only while it is open. Once it closes, it is
                            // locked shut and the dialog is dismissed, so closing the drawer in
                            // any way also ends the dialog.
                            override fun onDrawerOpened(drawerView: View) {
                                setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                            }

                            override fun onDrawerClosed(drawerView: View) {
                                setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                dialog.dismiss()
                            }
                        })
                    }

                    binding.closeImage.bindClick {
                        drawerLayout.closeDrawer(binding.headerLayout)
                    }

                    // Reset only clears the working copy. The applied filters stay unchanged until
                    // confirm, and closing without confirm discards all edits.
                    binding.resetButton.bindClick {
                        tempFilterParamsMap = mutableMapOf()
                        filterMenuListAdapter.notifyDataSetChanged()
                    }

                    // Confirm replaces the applied filters in place with the copy. applySearchKey
                    // then reloads page 1 and updates the filter button.
                    binding.confirmButton.bindClick {
                        this@MyArtContentFragment.filterParamsMap.clear()
                        this@MyArtContentFragment.filterParamsMap.putAll(tempFilterParamsMap)
                        this@MyArtContentFragment.applySearchKey(searchKeywords)
                        drawerLayout.closeDrawer(binding.headerLayout)
                    }

                    // Every dismissal redraws the filter button, so its highlight matches whether
                    // any filters are applied.
                    dialog.dialog?.setOnDismissListener {
                        drawerLayout.closeDrawer(binding.headerLayout)
                        this@MyArtContentFragment.updateFilterPanelState()
                    }

                    // Open the drawer after a short delay; the timer is disposed with the fragment
                    val lifecycle = this@MyArtContentFragment.lifecycle
                    var disposable: Disposable? = null
                    // The timer is subscribed on the io scheduler but observed on the main thread,
                    // because openDrawer touches views.
                    disposable = Observable.timer(100L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            debugLog("-Mark", "rxUi-execute")
                            drawerLayout.openDrawer(binding.headerLayout)
                        }) {
                            debugLog("-Mark", "rxUi-error: " + it.message)
                        }
                    lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            debugLog("-Mark", "rxUi-onDestroy")
                            disposable?.dispose()
                        }
                    })
                }
            }
        )
    }

    /**
     * Delivered on the main thread, so it may change the adapter and views directly. Registration
     * depends on useEventBus returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage<*>?) {
        if (event == null) return
        // Only code 10001008 is handled; other messages are ignored.
        if (event.code == 10001008) {
            val handled = when {
                // On other user pages no in-place update is tried, so the event falls through to a
                // full reload.
                userArtPage != 1 -> false
                // A plain string is an albumId. Type 257 subtracts one from the on-sale count; any
                // other type adds one.
                event.data is String -> updateAlbumItem(event.data as String, event.type == 257, 1)
                event.data is MyArtOpenBlindNumData -> {
                    val pageData = event.data as MyArtOpenBlindNumData
                    updateAlbumItem(pageData.albumId ?: "", false, 1, pageData.openNum)
                }
                // Type 258 subtracts resellNum from the counts; any other type adds it. A missing
                // resellNum counts as 0.
                event.data is CancelResellData -> {
                    val pageData = event.data as CancelResellData
                    updateAlbumItem(
                        pageData.albumId ?: "",
                        event.type == 258,
                        pageData.resellNum ?: 0
                    )
                }
                // Focus changes are applied only when the event's type differs from this page's
                // type and this page is not type 1. In every other case the event counts as
                // handled, so no reload happens.
                event.data is FocusChangeData -> {
                    if (event.type != pageType && pageType != 1) {
                        val pageData = event.data as FocusChangeData
                        updateAlbumItem(pageData.albumId ?: "", false, isFocus = pageData.isFocus)
                    } else true
                }
                // Counts as one opened blind item, so totalNum drops by 1.
                event.data is JsNotifyRefreshBean -> {
                    val refreshBean = event.data as JsNotifyRefreshBean
                    updateAlbumItem(refreshBean.albumId ?: "", false, openBlindNum = 1)
                }
                else -> false
            }
            if (handled) return
            // Only page types 0, 1 and 2 reload on an unhandled event. When the fragment is not
            // resumed, the reload waits until onResume.
            if (pageType == 0 || pageType == 1 || pageType == 2) {
                if (isResumed) resetAndReload() else needsReload = true
            }
        }
    }

    override fun useEventBus(): Boolean = true
    override fun onResume() {
        super.onResume()
        if (needsReload) {
            needsReload = false
            showProgressDialog()
            // Puts the saved key, for example one passed in the arguments, back into the field
            // before reloading. The text watcher then sets searchKey to the same value.
            if (searchKey.hasContent()) binding.topSearchLayout.searchInput.setText(searchKey)
            resetAndReload()
        }
    }

    // Updates the matching item in place; false means the list has to be reloaded
    private fun updateAlbumItem(
        albumId: String,
        cancelResell: Boolean,
        resellNum: Int = 0,
        openBlindNum: Int = -1,
        isFocus: Int? = null
    ): Boolean {
        // pageType 3, like any type not listed here, never updates in place, so the caller falls
        // back to a reload.
        if (pageType == 0 || pageType == 1 || pageType == 2 || pageType == 4) {
            for ((index, item) in listAdapter.items.withIndex()) {
                // Only the first item whose albumId matches as a string is changed.
                if (item is MyArtData && TextUtils.equals(albumId, item.albumId.toString())) {
                    // Example: totalNum 3 with openBlindNum 1 becomes 2 and the row is redrawn.
                    // totalNum 1 becomes 0, so this returns false and the caller reloads; the item
                    // has already been changed by then.
                    if (openBlindNum != -1) {
                        item.totalNum = item.totalNum?.minus(openBlindNum)
                        if (item.totalNum.hasContent() && item.totalNum!! <= 0) {
                            return false
                        }
                        listAdapter.notifyItemChanged(index)
                    } else {
                        if (isFocus != null) {
                            item.isFocus = isFocus
                            listAdapter.notifyItemChanged(index)
                            return true
                        }
                        // On pageType 2 the total moves together with the on-sale count and is
                        // clamped at 0.
                        if (pageType == 2) {
                            item.totalNum = if (cancelResell) {
                                item.totalNum?.minus(resellNum)
                            } else {
                                item.totalNum?.plus(resellNum)
                            }
                            if (item.totalNum.hasContent() && item.totalNum!! < 0) {
                                item.totalNum = 0
                            }
                        }
                        // Example: onSaleNum 2 with a cancel of 1 becomes 1. A cancel of 3 gives
                        // -1, which is clamped to 0, and on pageType 2 the item is then removed
                        // from the list.
                        item.onSaleNum = if (cancelResell) {
                            item.onSaleNum?.minus(resellNum)
                        } else {
                            item.onSaleNum?.plus(resellNum)
                        }
                        if (item.onSaleNum.hasContent() && item.onSaleNum!! < 0) {
                            item.onSaleNum = 0
                        }
                        if (pageType == 2 && item.onSaleNum == 0) {
                            listAdapter.removeItemAt(index)
                            return true
                        }
                        listAdapter.notifyItemChanged(index)
                    }
                    return true
                }
            }
        }
        // Reached when no item matches or the page type is not listed, so the caller reloads.
        return false
    }

    private fun onRefresh() {
        // Hides the keyboard so an open search field does not stay up over the refreshed list.
        hostActivity.hideKeyboard()
        resetAndReload()
    }

    /**
     * Stamps every item with the classify type, page type and userId before display. An empty or
     * missing result on a later page adds nothing.
     */
    private fun prepareItems(data: List<MyArtData>?): ArrayList<Any> {
        val normalizedItems = arrayListOf<Any>()
        if (data.hasContent()) {
            data!!.forEach { item ->
                item.localArtClassifyType = if (isNfrClassify) {
                    GoodsTypeEnum.NFR_ART.type
                } else {
                    GoodsTypeEnum.NORMAL.type
                }
                item.localPageType = pageType
                item.currentPageUserId = userId
                normalizedItems.add(item)
            }
        } else if (currentPage == 1) {
            normalizedItems.add(MyArtDataEmpty(pageType))
        }
        return normalizedItems
    }

    /**
     * null counts as an empty key. Every call shows the progress dialog, restarts at page 1 and
     * redraws the filter button.
     */
    private fun applySearchKey(key: String?) {
        searchKey = key ?: ""
        showProgressDialog()
        resetAndReload()
        updateFilterPanelState()
    }

    /**
     * Looks up the menu group whose paramTypeKey matches and returns true only when its
     * paramChoiceType is 1. It returns false when there is no cached menu or no matching group.
     */
    private fun isSingleChoiceFilter(paramsKey: String?): Boolean {
        if (paramsKey == null || paramsKey.isEmpty()) {
            return false
        }

        filterMenuItems?.forEach { item ->
            if (paramsKey == item.paramTypeKey) {
                return item.paramChoiceType == 1
            }
        }
        return false
    }

    private fun putFilterParam(
        paramsKey: String,
        filterList: List<ArtFilterMenuChildData?>,
        params: MutableMap<String, Any>
    ) {
        // Example: values [x, y] under a group with paramChoiceType 1 give params[key]=[x, y],
        // with null values dropped. Any other group sends only the first value, x. Both callers
        // skip empty lists, so index 0 exists.
        if (isSingleChoiceFilter(paramsKey)) {
            val valueList = filterList.mapNotNull { it?.value }
            params[paramsKey] = valueList
        } else {
            filterList[0]?.value?.let { params[paramsKey] = it }
        }
    }

    // Deep copy through JSON so that edits in the dialog do not touch the source map
    private fun buildFilterMap(filterKeyMap: Map<String, MutableList<ArtFilterMenuChildData?>?>?): MutableMap<String, MutableList<ArtFilterMenuChildData?>?> {
        // A null or empty source gives a new empty map, and so does a failed parse.
        return if (filterKeyMap.isNullOrEmpty()) {
            mutableMapOf()
        } else {
            JsonUtils.parseObjectWithType(
                JsonUtils.toJsonString(filterKeyMap),
                object : TypeReference<MutableMap<String, MutableList<ArtFilterMenuChildData?>?>>() {}
            ) ?: mutableMapOf()
        }
    }

    /**
     * True when at least one key holds a non-empty list.
     */
    private fun hasSelectedFilters(): Boolean {
        return filterParamsMap.any { (_, value) -> !value.isNullOrEmpty() }
    }

    /**
     * Leaves the adapter as it is; the first-page flag passed to onDataLoaded decides whether the
     * old rows are replaced.
     */
    private fun resetAndReload() {
        currentPage = 1
        requestList()
    }

    private fun updateFilterPanelState() {
        binding.topSearchLayout.apply {
            // The filter button exists only on pageType 0 when userArtPage is 1. There its text
            // and icon use the selected style whenever any filter is applied.
            if (pageType == 0 && userArtPage == 1) {
                actionLayout.visibility = View.VISIBLE
                val hasSelectedFilter = hasSelectedFilters()
                if (hasSelectedFilter) {
                    actionText.setTextColor(Color.parseColor("#00DFEC"))
                    actionImage.setImageResource(R.drawable.ic_filter_selected)
                } else {
                    actionText.setTextColor(Color.parseColor("#B3000000"))
                    actionImage.setImageResource(R.drawable.ic_filter_normal)
                }
            } else {
                actionLayout.visibility = View.GONE
            }
        }
    }
}
