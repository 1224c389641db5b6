/*
 * Binds one goods row in a batch goods list. The row shows the album name, an edition number
 * written as "#number" and "/total", and a formatted price. The callback supplies the goods type,
 * which can hide the numbering.
 */
package com.brimetor.art.product.order.item

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.ui.list.BindingViewHolder
import app.util3.hasContent
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.api.product.beans.OrderBatchGoodsListBean
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.product.databinding.ItemBatchGoodsNumListBinding
import app.util.ClassifyUtil
import callback.GoodsNumCallback

class BatchGoodsNumListItem(
    private val callback: GoodsNumCallback?
)
    : DefaultViewBindingItemDelegate<OrderBatchGoodsListBean, ItemBatchGoodsNumListBinding>(ItemBatchGoodsNumListBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        binding: ItemBatchGoodsNumListBinding,
        item: OrderBatchGoodsListBean,
        position: Int,
        context: Context
    ) {
        // Null when there is no callback, which counts as not a blind box.
        val goodsType = callback?.getNftType()
        // Numbering shows only when both the number and the total have content and the type is not
        // a blind box. For example, number 12 and total 500 show "#12" and "/500".
        val needShowNumInfo = hasContent(item.getgNum()) && hasContent(
            item.totalNum
        ) && !(goodsType != null &&
                goodsType == GoodsTypeEnum.BLIND_BOX.type
                )
        binding.soldText.text = item.albumName
        binding.remainText.text = if (needShowNumInfo) "#${item.getgNum()}" else ""
        // GONE rather than INVISIBLE, so hidden numbering takes no space in the row.
        binding.remainText.visibility = if (needShowNumInfo) View.VISIBLE else View.GONE
        binding.totalText.text = if (needShowNumInfo) "/${item.totalNum}" else ""
        binding.totalText.visibility = if (needShowNumInfo) View.VISIBLE else View.GONE
        // Without an amount the text is cleared, so a recycled row keeps no old price.
        binding.lockedText.text = if (hasContent(item.amount)) "¥" + ClassifyUtil.formatPrice(item.amount) else ""
    }

    /**
     * There is no holder-level setup, because all views are filled per item in bindItem.
     */
    override fun bindBinding(
        binding: ItemBatchGoodsNumListBinding,
        holder: BindingViewHolder<ItemBatchGoodsNumListBinding, OrderBatchGoodsListBean>,
        context: Context
    ) {

    }
}
