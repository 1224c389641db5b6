/*
 * Shows a ClassifyAllListData row as a nested three-column grid of category cells. bindBinding
 * points the inner RecyclerView at adapter4, which renders ClassifyInfoBean entries with
 * CategoryCellViewItem; bindItem then logs the item as JSON and gives its list to that adapter.
 */
package com.brimetor.art.product.viewhandler

import app.ui.list.BindingViewHolder
import app.ui.list.SimpleListAdapter
import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.product.databinding.ViewCategoryAllListBinding
import com.brimetor.art.product.goods.data.ClassifyAllListData
import com.brimetor.art.product.goods.data.ClassifyInfoBean
import app.util2.JsonUtils
import app.util2.LogUtils

class CategoryAllViewItem(
    operateCallback: CategoryCellViewItem.OperateCallback?
) : DefaultViewBindingItemDelegate<ClassifyAllListData, ViewCategoryAllListBinding>(ViewCategoryAllListBinding::inflate) {

    /**
     * A field of the delegate, so every holder this delegate binds uses the same adapter, and each
     * bindItem replaces its whole item list.
     */
    val adapter4 = SimpleListAdapter()
    var callback = operateCallback

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(
        binding: ViewCategoryAllListBinding,
        item: ClassifyAllListData,
        position: Int,
        context: Context
    ) {
        LogUtils.info("##### CategoryAllViewItem ---- item: ${JsonUtils.toJsonString(item)}")
        adapter4.setItems(item.list)
    }

    override fun bindBinding(
        binding: ViewCategoryAllListBinding,
        holder: BindingViewHolder<ViewCategoryAllListBinding, ClassifyAllListData>,
        context: Context
    ) {
        // Cells get the callback as it is at this moment and no drag listener, so they can't start
        // a drag; a later change to callback doesn't reach them.
        adapter4.register(
            ClassifyInfoBean::class.java,
            CategoryCellViewItem(callback, null)
        )
        binding.categoryRecycler.adapter = adapter4
        binding.categoryRecycler.layoutManager = GridLayoutManager(context, 3)
    }

}
