/*
 * Renders one payment channel row in the batch unlock pay type list. The label shows the channel
 * name, and its colour and selected state depend on whether the channel matches the listener's
 * current pay type. The icon appears when the listener reports wallet pay as visible for that
 * type. Tapping the label hands the channel back to the listener. The selection state lives in the
 * listener, so a new choice shows only after the adapter rebinds the rows.
 */
package com.brimetor.art.product.order.item

import art.i8.slhn.R
import android.content.Context
import android.view.View
import app.ui.list.BindingViewHolder
import app.util3.TextViewUtil
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.product.databinding.ItemBatchLockPayTypeListBinding
import com.brimetor.art.product.order.data.BatchPayChannelBean
import listener.OnPayChannelClickListener
import app.util3.bindClick

/**
 * 批量解锁支付方式列表 item
 * */
class BatchLockPayTypeListItem(
    var callback: OnPayChannelClickListener? = null,
) : DefaultViewBindingItemDelegate<BatchPayChannelBean, ItemBatchLockPayTypeListBinding>(
    ItemBatchLockPayTypeListBinding::inflate
) {

    override fun bindItem(
        binding: ItemBatchLockPayTypeListBinding,
        item: BatchPayChannelBean,
        position: Int,
        context: Context
    ) {
        binding.labelText.text = item.name
        // Without a callback, the current type falls back to -1.
        val currentSelectedChannel = callback?.getCurrentPayType() ?: -1
        // A channel with no pay type is always drawn as unselected.
        if (item.payType == null || currentSelectedChannel != item.payType) {
            binding.labelText.setTextColor(TextViewUtil.getColor(context, R.color.colorUnselected))
            binding.labelText.isSelected = false
        } else {
            binding.labelText.setTextColor(TextViewUtil.getColor(context, R.color.colorSelected))
            binding.labelText.isSelected = true
        }

        // With no callback the icon is hidden. INVISIBLE keeps its space in the layout.
        val isEnabled = callback?.isWalletPayVisible(item.payType ?: -1) ?: false
        binding.iconImage.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE

        // Only the label is clickable. The callback is read at click time, so a later reassignment
        // of the var takes effect.
        binding.labelText.bindClick {
            callback?.onChannelClick(item)
        }
    }

    override fun bindBinding(
        binding: ItemBatchLockPayTypeListBinding,
        holder: BindingViewHolder<ItemBatchLockPayTypeListBinding, BatchPayChannelBean>,
        context: Context
    ) {

    }
}
