/*
 * Drives drag reordering for the channel-management list through ItemTouchHelper. Allowed drag
 * directions depend on the layout manager. A move is accepted only between holders of the same
 * view type, and each accepted move is passed to dragListener with the two adapter positions so
 * the adapter can reorder its data. Long-press start is disabled, so the caller must start drags
 * itself.
 */
package app.channel

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 分类管理视图的触摸事件回调(手势回调)
 */
class ChannelDragCallback(onChannelDragListener: ItemSelectionListener?) :
    ItemTouchHelper.Callback() {

    /**
     * Mutable so the listener can be replaced or cleared after construction; when it is null,
     * onMove still returns true but nothing reorders the data.
     */
    var dragListener: ItemSelectionListener? = onChannelDragListener

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = true

    /**
     * 判断滚动方向回调
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        var flags = 0
        when (recyclerView.layoutManager) {
            is GridLayoutManager, is StaggeredGridLayoutManager -> {
                //上下左右均可拖拽，不可滑动
                flags = makeMovementFlags(15, 0)
            }
            else -> {
                //仅上下可拖拽，不可滑动
                flags =
                    makeMovementFlags(3, 0)
            }
        }
        return flags
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        //非同一ViewType不允许移动
        if (viewHolder.itemViewType != target.itemViewType) return false
        dragListener?.onItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    interface ItemMoveListener {
        fun onItemMoved(fromPosition: Int, toPosition: Int)
    }

    interface ItemSelectionListener : ItemMoveListener {
        fun onItemSelected(viewHolder: RecyclerView.ViewHolder)
    }
}
