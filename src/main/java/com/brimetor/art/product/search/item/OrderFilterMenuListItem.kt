/*
 * Renders one filter group as a title above a three-column grid of option chips. Each bind builds
 * a new SimpleListAdapter whose child delegate gets a small store that adapts the group store.
 * Reads look up the selected options under the group's paramTypeKey, and writes pass that key to
 * updateGroupItem. The grid's layout manager is set once per holder, while the adapter and its
 * items are replaced on every bind.
 */
package com.brimetor.art.product.search.item

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.product.databinding.ItemOrderFilterMenuListBinding
import com.brimetor.art.product.search.data.OrderFilterMenuChildData
import com.brimetor.art.product.search.data.OrderFilterMenuItemData
import app.product.filter.OrderFilterMenuChildStore
import app.product.filter.OrderFilterMenuGroupStore
import app.ui.list.BindingViewHolder
import app.ui.list.SimpleListAdapter

class OrderFilterMenuListItem constructor(onMenuItemClick: OrderFilterMenuGroupStore)
    :DefaultViewBindingItemDelegate<OrderFilterMenuItemData, ItemOrderFilterMenuListBinding>(ItemOrderFilterMenuListBinding::inflate) {
    /**
     * Callers can read the group store from outside, but only this class can replace it.
     */
    var onMenuItemClick: OrderFilterMenuGroupStore? = onMenuItemClick
        private set

    override fun bindItem(
        binding: ItemOrderFilterMenuListBinding,
        item: OrderFilterMenuItemData,
        position: Int,
        context: Context
    ) {
        val itemDelegateAdapter = SimpleListAdapter().apply {
            register(
                OrderFilterMenuChildData::class.java,
                OrderFilterMenuChildListItem(object : OrderFilterMenuChildStore {
                    override fun getItems(): List<OrderFilterMenuChildData?>? {
                        // If the map has no entry for this group's key, the result is null and
                        // every chip in the group shows unselected.
                        return onMenuItemClick?.getGroupedItems()?.get(item.paramTypeKey)
                    }

                    override fun addItem(childItem: OrderFilterMenuChildData?) {
                        // The key is passed as a string here, and the flag is true only when
                        // paramChoiceType is 1. How that flag changes the update is up to
                        // updateGroupItem.
                        onMenuItemClick?.updateGroupItem(item.paramTypeKey.toString(), item.paramChoiceType == 1, childItem)
                    }
                })
            )
        }
        // A fresh adapter per bind keeps a recycled row from keeping a delegate that still
        // captures the previous group's item.
        binding.recyclerView.adapter = itemDelegateAdapter
        binding.textView.text = item.paramTypeName
        itemDelegateAdapter.setItems(item.paramValues)
    }

    override fun bindBinding(
        binding: ItemOrderFilterMenuListBinding,
        holder: BindingViewHolder<ItemOrderFilterMenuListBinding, OrderFilterMenuItemData>,
        context: Context
    ) {
        // Three columns, set once per holder because the layout manager does not depend on the
        // bound group.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
    }
}
