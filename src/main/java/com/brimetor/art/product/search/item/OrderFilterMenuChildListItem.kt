/*
 * Renders one filter option as a tinted text chip and passes taps to an OrderFilterMenuChildStore.
 * Each bind asks the store for its current selection and shows white text on the selected tint
 * when the item is in it, or the unselected colours otherwise. A tap only hands the item to the
 * store's addItem, so the chip shows a changed selection only when it is bound again.
 */
package com.brimetor.art.product.search.item

import art.i8.slhn.R
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.product.databinding.ItemOrderFilterMenuChildListBinding
import com.brimetor.art.product.search.data.OrderFilterMenuChildData
import app.product.filter.OrderFilterMenuChildStore
import app.ui.list.BindingViewHolder
import app.util3.TextViewUtil

class OrderFilterMenuChildListItem constructor(itemClick: OrderFilterMenuChildStore)
    :DefaultViewBindingItemDelegate<OrderFilterMenuChildData, ItemOrderFilterMenuChildListBinding>(ItemOrderFilterMenuChildListBinding::inflate) {
    /**
     * Every use goes through a safe call, so if this is null the chip draws as unselected and taps
     * do nothing.
     */
    private var itemClick: OrderFilterMenuChildStore? = itemClick

    override fun bindItem(
        binding: ItemOrderFilterMenuChildListBinding,
        item: OrderFilterMenuChildData,
        position: Int,
        context: Context
    ) {
        binding.selectTextView.text = item.text
        val allSelectedItems = itemClick?.getItems()
        // Membership is checked with contains, so it uses OrderFilterMenuChildData equality, and a
        // null list counts as nothing selected.
        if (allSelectedItems != null && allSelectedItems.contains(item)) {
            binding.selectTextView.setTextColor(Color.WHITE)
            // SRC_IN keeps the background drawable's shape and replaces only its colour.
            binding.selectTextView.background.setColorFilter(
                TextViewUtil.getColor(context, R.color.selectedBackground),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.selectTextView.setTextColor(TextViewUtil.getColor(context, R.color.unselectedText))
            binding.selectTextView.background.setColorFilter(
                TextViewUtil.getColor(context, R.color.unselectedBackground),
                PorterDuff.Mode.SRC_IN
            )
        }
        // The listener is set again on every bind so it captures the item now shown, not an item
        // from a recycled row.
        binding.selectTextView.setOnClickListener {
            handleItemClick(item)
        }
    }

    override fun bindBinding(
        binding: ItemOrderFilterMenuChildListBinding,
        holder: BindingViewHolder<ItemOrderFilterMenuChildListBinding, OrderFilterMenuChildData>,
        context: Context
    ) {

    }

    private fun handleItemClick(item: OrderFilterMenuChildData) {
        itemClick?.addItem(item)
    }
}
