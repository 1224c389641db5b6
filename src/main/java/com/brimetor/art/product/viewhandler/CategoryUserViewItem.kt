/*
 * Shows the user's categories as a three-column grid whose cells can be reordered by dragging. The
 * delegate is the drag listener both for its cells and for a ChannelDragCallback attached through
 * an ItemTouchHelper. A cell's long press calls onItemSelected, which starts the drag, and
 * onItemMoved hands each move to moveItem. moveItem reorders classifyList and reports the move to
 * adapter5, leaving the first getHeaderCount positions in place.
 */
package com.brimetor.art.product.viewhandler

import app.ui.list.BindingViewHolder
import app.ui.list.SimpleListAdapter
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelDragCallback
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.product.databinding.ViewCategoryUserListBinding
import com.brimetor.art.product.goods.data.ClassifyInfoBean
import com.brimetor.art.product.goods.data.ClassifyUserListData

class CategoryUserViewItem(operateCallback: CategoryCellViewItem.OperateCallback?) :
    DefaultViewBindingItemDelegate<ClassifyUserListData, ViewCategoryUserListBinding>(
        ViewCategoryUserListBinding::inflate
    ), ChannelDragCallback.ItemSelectionListener {

    /**
     * Created in bindBinding, so before that onItemSelected does nothing.
     */
    var itemTouchHelper: ItemTouchHelper? = null;
    /**
     * List of the last bound item, kept so moveItem can reorder it; null when the safe cast gives
     * null, and then moveItem does nothing.
     */
    var classifyList : MutableList<ClassifyInfoBean>? = null;
    /**
     * Header count read on the latest move; recomputed on every call.
     */
    var minCount = 0;

    val adapter5 = SimpleListAdapter()
    var callback = operateCallback

    override fun bindItem(
        binding: ViewCategoryUserListBinding,
        item: ClassifyUserListData,
        position: Int,
        context: Context
    ) {
        classifyList = item.list as? MutableList<ClassifyInfoBean>;
        adapter5.setItems(item.list)
    }

    override fun bindBinding(
        binding: ViewCategoryUserListBinding,
        holder: BindingViewHolder<ViewCategoryUserListBinding, ClassifyUserListData>,
        context: Context
    ) {
        adapter5.register(ClassifyInfoBean::class.java, CategoryCellViewItem(callback, this))
        binding.userRecycler.adapter = adapter5;
        binding.userRecycler.layoutManager = GridLayoutManager(context, 3)

        val itemTouchHelperCallback = ChannelDragCallback(this);
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper?.attachToRecyclerView(binding.userRecycler);
    }

    // items before the callback's header count can't be moved
    fun moveItem(fromPosition : Int, toPosition : Int) {
        val it = classifyList;
        if (it.isNullOrEmpty()) {
            return;
        } else {
            minCount = callback?.getHeaderCount() ?: 0;
            // Example: with a header count of 2, a move from 3 to 1 is rejected, while a move from
            // 4 to 2 removes the bean at 4 and inserts it at 2.
            if(fromPosition < minCount || toPosition < minCount) {
                return;
            }
            // fromPosition must also be a valid index, and moves to or from position 0 never
            // happen, even with no header.
            if (it.size > fromPosition && fromPosition > 0 && toPosition > 0) {
                val bean = it[fromPosition];
                it.removeAt(fromPosition);
                classifyList?.add(toPosition, bean);
                // notifyItemMoved reports only this one move instead of rebinding the whole grid.
                adapter5.notifyItemMoved(fromPosition, toPosition);
            }
        }
    }


    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder);
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        moveItem(fromPosition, toPosition);
    }
}
