/*
 * Binds one cell of the number grid. It shows the item's number over its issue count: gNum 5 with
 * gIssueNum 100 shows "#5/100". These cells are registered in the target-goods row's grid adapter.
 */
package com.brimetor.art.product.order.item

import android.annotation.SuppressLint
import android.content.Context
import app.ui.list.BindingViewHolder
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.api.product.beans.OrderTargetGoodsNumData
import com.brimetor.art.product.databinding.ItemBatchTargetGoodsNumListBinding

class BatchTargetGoodsNumListItem : DefaultViewBindingItemDelegate<OrderTargetGoodsNumData, ItemBatchTargetGoodsNumListBinding>(ItemBatchTargetGoodsNumListBinding::inflate) {

    /**
     * Left empty because a number cell has no click handling or other per-holder setup.
     */
    override fun bindBinding(
        binding: ItemBatchTargetGoodsNumListBinding,
        holder: BindingViewHolder<ItemBatchTargetGoodsNumListBinding, OrderTargetGoodsNumData>,
        context: Context
    ) {
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: ItemBatchTargetGoodsNumListBinding, item: OrderTargetGoodsNumData, position: Int, context: Context) {
        binding.countText.text = "#" + item.gNum + "/" + item.gIssueNum
    }
}
