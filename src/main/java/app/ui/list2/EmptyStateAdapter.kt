/*
 * Adds a single placeholder row to the list adapter for empty or failed loads, drawn by the
 * EmptyItemView registered in init. showEmptyItem calls reset() if rows exist, stores the given
 * callback in refreshAction, then appends the placeholder and reports one insertion at position 0.
 * setEmptyItemInfo keeps a default top margin that createEmptyItem falls back to.
 */
package app.ui.list2

import app.ui.list.ListRecyclerAdapter
import app.util3.debugLog
import com.syrovio.commonmodule.ui.recyclerview.auto.EmptyItemView

open class EmptyStateAdapter: ListRecyclerAdapter() {

    var refreshAction: (() -> Unit)? = null
        private set
    private var emptyItemInfo: EmptyItemInfo? = null

    init {
        register(EmptyItemInfo::class.java, EmptyItemView())
    }

    /** 未指定 marginTop 时沿用 emptyItemInfo 的 marginTop，都没有则为 0。 */
    fun createEmptyItem(type: Int, marginTop: Int?): EmptyItemInfo {
        return EmptyItemInfo(type = type, marginTop = marginTop ?: emptyItemInfo?.marginTop ?: 0)
    }

    fun setEmptyItemInfo(info: EmptyItemInfo?) {
        emptyItemInfo = info
    }

    /**
     * 在“首次空/加载失败”场景显示空条目。
     *
     * @param type 0 为数据为空；1 为加载失败
     * @param refreshAction 保存下来的刷新回调，可通过 refreshAction 属性获取
     */
    fun showEmptyItem(type: Int, marginTop: Int? = null, refreshAction: (() -> Unit)? = null) {
        if (itemCount != 0) reset()
        this.refreshAction = refreshAction
        debugLog("MultiTypeAdapter","添加空条目")
        val list = items.toMutableList()
        list.add(createEmptyItem(type,marginTop))
        updateItems(list)
        notifyItemRangeInserted(0,1)
    }

    companion object

}
