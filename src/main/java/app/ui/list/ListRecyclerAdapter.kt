/*
 * Manages a MultiTypeAdapter's item list by building a new list and assigning it on each change.
 * setItems and reset replace everything and trigger a full refresh. appendItems notifies only the
 * inserted range, and removeItemAt removes one row. addItems and clearItems do not notify.
 * Attaching to a RecyclerView records its context, the view and its fragment.
 */
package app.ui.list

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.util3.hasContent
import com.syrovio.basemodule.utils.findFragmentForView
import multitype.MultiTypeAdapter

open class ListRecyclerAdapter : MultiTypeAdapter() {

    /**
     * Set only in onAttachedToRecyclerView, so reading it before attachment throws.
     */
    lateinit var context: Context

    var fragment: Fragment? = null

    var recyclerView: RecyclerView? = null

    /** 更新数据集 */
    open fun setItems(items: Any?) {
        clearItems()
        addItems(items)
        notifyDataSetChanged()
    }

    /** 添加数据 */
    open fun addItems(items: Any?) {
        val newDataList = this.items.toMutableList()

        when (items) {
            is List<*> -> {
                val notNullList = items.filterNotNull()

                // Null elements are skipped. For example, 3 items with
                // one null adds 2.
                newDataList.addAll(notNullList)
            }

            // A null argument adds nothing, and any other non-list value is added as one item.
            null -> Unit
            else -> newDataList.add(items)
        }

        this.items = newDataList
    }

    open fun appendItems(items: Any?) {
        if (!items.hasContent()) return

        val startPosition = itemCount
        // Counted like addItems so the range matches: with 5 items and a list of 3 holding one
        // null, positions 5 and 6 are reported inserted.
        val appendSize = if (items is List<*>) {
            items.filterNotNull().size
        } else {
            1
        }

        addItems(items)

        notifyItemRangeInserted(startPosition, appendSize)
    }

    open fun clearItems() {
        val newDataList = this.items.toMutableList()
        newDataList.clear()
        this.items = newDataList
    }

    open fun removeItemAt(position: Int) {
        // Only NO_POSITION and an empty list are guarded; an index past the end still throws from
        // removeAt.
        if (position != RecyclerView.NO_POSITION && itemCount != 0) {
            val newDataList = this.items.toMutableList()

            newDataList.removeAt(position)
            this.items = newDataList

            notifyItemRemoved(position)
            // This covers the removed slot and everything after it. Removing position 2 of 5 items
            // passes 2.
            notifyItemRangeChanged(position, newDataList.size - position)
        }
    }

    fun reset() {
        clearItems()
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.context = recyclerView.context
        this.recyclerView = recyclerView
        this.fragment = recyclerView.findFragmentForView()
    }
}
