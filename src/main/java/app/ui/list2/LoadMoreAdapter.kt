/*
 * Adds paged loading to the empty-state adapter: a trailing FooterData row shows loading,
 * end-of-list or error hints, and a scroll listener asks loadMoreListener for the next page. The
 * loading flag blocks startLoading and stays set after an end of list, an empty page or an error,
 * so scrolling stops requesting until onDataLoaded with more data or restartLoading clears it. The
 * footerAppended flag stops appendFooter from adding another footer row. Callers report each page
 * through onDataLoaded and failures through showLoadError.
 */
package app.ui.list2

import androidx.recyclerview.widget.RecyclerView
import app.util3.debugLog
import app.util3.findLastVisiblePosition
import app.util3.hasContent
import com.syrovio.commonmodule.ui.recyclerview.auto.FooterItemView

class LoadMoreAdapter : EmptyStateAdapter() {

    /** 是否在滚动到倒数第 5 项时预加载下一页。 */
    private var preloadEnabled: Boolean = false

    /** footer 的样式模板，createFooter 从中取背景与文字样式。 */
    private var footerTemplate: FooterData? = null

    /** 是否在滚动时自动触发加载。 */
    private var autoLoadEnabled: Boolean = true

    /** 加载更多/刷新监听回调。参数为是否是下拉刷新。 */
    private var loadMoreListener: ((Boolean) -> Unit)? = null

    /** 表示当前是否处于加载中的状态（用于防止重复触发）。 */
    private var loading = false

    /** 表示是否已在列表末尾追加了加载更多的 footer。 */
    private var footerAppended = false

    init {
        // 注册 footer 视图类型
        register(FooterData::class.java, FooterItemView())
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setFooterAppended(footerAppended: Boolean) {
        this.footerAppended = footerAppended
    }

    fun setLoadMoreListener(listener: ((Boolean) -> Unit)?) {
        loadMoreListener = listener
    }

    /**
     * 一页数据加载完成后调用。
     * 自动处理“空数据”或“分页结束”逻辑，并控制 footer 的显示。
     *
     * @param list 当前页数据
     * @param isRefresh true 表示替换现有数据（首次加载或下拉刷新），false 表示追加到末尾
     * @param hasMore 是否还有更多数据；false 时在末尾显示带 hint 文案的 footer
     * @param hint 没有更多数据时显示在 footer 的文案
     * @param hideFooter 为 true 时处理完成后移除 footer
     */
    fun onDataLoaded(list: List<Any>?,
                     isRefresh: Boolean = false,
                     hasMore: Boolean =true,
                     hint: String ="没有更多数据了",
                     hideFooter: Boolean = false): Unit {
        // Cleared first so that a flag left over from an earlier page does not make the
        // appendFooter calls below skip.
        footerAppended = false
        if (isRefresh) {
            if (list.hasContent()) {
                // 首屏加载
                setItems(list)
                loading = false
                // Example: a refresh with 10 rows and hasMore false puts the hint footer at index
                // 10, and loading stays true so scrolling never asks for page two.
                if (!hasMore) {
                    val footerItemInfo = createFooter(hint)
                    appendFooter(footerItemInfo)
                    loading = true
                }
            } else {
                // Empty refresh: the type 0 placeholder is shown and both flags are set, so
                // scrolling neither adds a footer nor starts a load.
                showEmptyItem(0)
                footerAppended = true
                loading = true
            }
        } else {
            if (list.hasContent()) {
                // The footer added while scrolling is removed first so the new page's rows are not
                // appended after it.
                removeFooter()
                appendItems(list)
                if (!hasMore) {
                    val footer = createFooter(hint)
                    appendFooter(footer)
                    footerAppended = true
                    loading = true
                } else {
                    loading = false
                }
            } else {
                // Empty follow-up page: the existing footer's text becomes the end hint; with no
                // footer nothing is replaced, but loading still blocks further requests.
                replaceFooter(createFooter(hint))
                footerAppended = true
                loading = true
            }
        }
        if (hideFooter) {
            removeFooter()
        }
    }

    /**
     * 在列表末尾追加 footer。
     *
     * 仅当尚未追加且最后一项不是 footer 时才会新增一条 footer。
     *
     * @param footerItemInfo footer 的展示模型（支持自定义背景色、圆角、文本……）
     */
    fun appendFooter(footerItemInfo: FooterData = createFooter("")) {
        // Example: 20 rows and no footer put the footer at index 20 and report one insertion
        // there; a repeat call returns early because footerAppended is now true.
        if (!footerAppended && !hasFooter()) {
            debugLog("MultiTypeAdapter","添加底部加载中条目")
            val index = itemCount
            val list = items.toMutableList()
            list.add(footerItemInfo)
            updateItems(list)
            notifyItemRangeInserted(index, 1)
            footerAppended = true
        }
    }

    /** 判断最后一项是否为 footer（FooterData）。 */
    fun hasFooter(): Boolean = items.isNotEmpty() && (items[itemCount - 1] is FooterData)

    /** 删除 footer（如果存在）。 */
    fun removeFooter() {
        if (hasFooter()) {
            removeItemAt(itemCount - 1)
        }
    }

    /**
     * 触发加载更多或刷新数据的操作回调。
     *
     * 如果当前已有一次加载（loading=true），则不会重复执行。
     * 触发后会调用 loadMoreListener 并将 loading 设为 true。
     *
     * @param isRetry 是否为加载失败后的重试（重试时页码不变）
     */
    fun startLoading(isRetry:Boolean = false) {
        // onScrolled fires many times while the last row stays visible; this gate lets only the
        // first call reach the listener until loading is cleared.
        if (loading) return
        loading = true
        // The listener receives isRetry, so restartLoading passes true and scroll-triggered loads
        // pass false.
        loadMoreListener?.invoke(isRetry)
        debugLog("MultiTypeAdapter","开始加载数据")
    }

    /**
     * 在加载失败后重试加载（通常用于网络错误或接口失败时）。
     *
     * 会取消加载中状态并替换 footer 文本，然后重新触发加载。
     */
    fun restartLoading() {
        // loading must be cleared first because startLoading returns early while it is set, as it
        // is after showLoadError; the footer's error text is blanked before the retry.
        loading = false
        replaceFooter(createFooter(""))
        startLoading(true)
    }

    /** 按 footerTemplate 的样式创建 footer 展示模型。 */
    fun createFooter(hint: String?, itemClickEnable: Boolean = false): FooterData {
        return FooterData(
            hint,
            itemClickEnable,
            footerTemplate?.bgColor,
            footerTemplate?.bgRadius,
            footerTemplate?.hintTextColor,
            footerTemplate?.hintTextSize
        )
    }

    /**
     * 替换列表中最后一条 footer（通常用于刷新 footer 样式或提示）。
     *
     * 若最后一项不是 footer 则不执行。
     *
     * @param footerItemInfo 新的 footer 展示模型
     */
    fun replaceFooter(footerItemInfo: FooterData) {
        if (hasFooter()) {
            val list = items.toMutableList()
            list[itemCount - 1] = footerItemInfo
            updateItems(list)
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * 当 Adapter attach 到 RecyclerView 时，添加滚动监听器
     * 监听列表滚动事件并触发“加载更多”逻辑。
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object:RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView:RecyclerView, dx:Int, dy:Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisible = recyclerView.findLastVisiblePosition()
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                // Reaching the last row, e.g. index 19 of 20, adds a footer and starts a load when
                // a listener is set and auto-loading is on.
                if (lastVisible == itemCount - 1) {
                    if (loadMoreListener!=null && autoLoadEnabled) {
                        appendFooter()
                        startLoading()
                    }
                }
                // Preload matches only the exact row five from the end, e.g. index 15 of 20; the
                // itemCount above 5 check keeps that index non-negative.
                if (itemCount>5 && lastVisible == itemCount - 5) {
                    //预加载下一页
                    if (preloadEnabled && loadMoreListener!=null && autoLoadEnabled) {
                        startLoading()
                    }
                }
            }
        })
    }

    /**
     * 在网络请求失败或发生异常时，展示错误提示或空态页面。
     *
     * 根据当前列表是否为空，会显示不同的错误状态：
     * - 若当前列表为空，则展示加载失败的空条目
     * - 若已有数据且不是下拉刷新，则在底部 Footer 区域显示错误提示文本
     *
     * @param isRefresh 是否为下拉刷新操作。
     *                  若为 `true`，已有数据时不替换 Footer。
     * @param hint 已有数据时 Footer 显示的错误提示文案，
     *                  例如“加载失败，请重试”。
     * @param itemClickEnable Footer 是否可点击，默认为 true。
     * @param refreshAction 列表为空时传给空条目的刷新回调
     */
    fun showLoadError(
        isRefresh: Boolean = false,
        hint: String = "获取数据失败，请点击重试",
        itemClickEnable: Boolean = true,
        refreshAction: (() -> Unit)? = null
    ) {
        // An empty list gets the type 1 placeholder with the retry callback; a non-refresh failure
        // with rows turns an existing footer into a clickable error hint; a refresh failure with
        // rows leaves the rows unchanged.
        if (itemCount == 0) {
            showEmptyItem(1, refreshAction = refreshAction)
        } else if (!isRefresh) {
            if (itemCount != 0) replaceFooter(createFooter(hint,itemClickEnable))
        }
        footerAppended = true
        loading = true
    }

    companion object
}
