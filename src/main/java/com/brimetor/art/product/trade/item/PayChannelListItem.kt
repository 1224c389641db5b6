/*
 * Binds one PayChannelInfoBean per row of a pay-channel list, showing its logo, walletName and
 * desc, and either firstTextView or a selection icon depending on openStatus. Selection is not
 * stored in the row: the checked state comes from the optional PayChannelClickListener's
 * selectedPayChannel(), so the listener owns which channel is chosen. bindItem sets the row's look
 * from the item, and bindBinding wires the row tap, which hands position, data and the hosting
 * FragmentActivity to onItemClick.
 */
package com.brimetor.art.product.trade.item

import art.i8.slhn.R
import android.content.Context
import android.view.View
import app.ui.list.BindingViewHolder
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.api.product.beans.PayChannelInfoBean
import com.brimetor.art.product.databinding.ItemPayChannelListBinding
import app.image2.ImageLoader
import app.web.toImageUrl
import pay.PayChannelClickListener
import text.nullToEmpty
import app.util3.bindClick
import app.util3.TextViewUtil
import app.util3.dpToPx
import app.util3.findFragmentActivity

/**
 * 支付类型列表
 *
 * @property itemClick 点击监听器
 */
class PayChannelListItem(val itemClick: PayChannelClickListener?): DefaultViewBindingItemDelegate<PayChannelInfoBean, ItemPayChannelListBinding>(ItemPayChannelListBinding::inflate) {

    override fun bindItem(binding: ItemPayChannelListBinding, item: PayChannelInfoBean, position: Int, context: Context) {
        item.apply {
            // Only openStatus 3 counts as open; any other value, or null, shows firstTextView and
            // hides the selection icon.
            val isOpenWallet = openStatus == 3
            // A null or empty logoPic uses the default drawable; otherwise the URL is loaded at
            // 19dp, with the same default drawable also passed.
            if (logoPic.isNullOrEmpty()) {
                with(binding) {
                    secondImageView.setImageResource(R.drawable.ic_pay_channel_default)
                }
            } else {
                with(binding) {
                    ImageLoader.loadWithIcon(secondImageView, logoPic.toImageUrl(), 19.dpToPx(), R.drawable.ic_pay_channel_default)
                }
            }
            with(binding) {
                thirdTextView.text = walletName
                secondTextView.text = desc.nullToEmpty().nullToEmpty()
                secondTextView.setTextColor(TextViewUtil.getColor(context, R.color.descText))
            }

            // These two views are always set to opposite visibilities, so exactly one of them
            // shows.
            binding.firstTextView.visibility = if (isOpenWallet) View.GONE else View.VISIBLE
            binding.firstImageView.visibility = if (isOpenWallet) View.VISIBLE else View.GONE

            //选中图片
            val resId = itemClick.takeIf { it != null }?.let {
                // Checked only when a listener exists and its selectedPayChannel() equals this
                // payChannel; with no listener, every row is unchecked. The icon is set even while
                // it is hidden.
                if (it.selectedPayChannel() == payChannel) R.drawable.ic_pay_channel_checked else R.drawable.ic_pay_channel_unchecked
            } ?: R.drawable.ic_pay_channel_unchecked
            binding.firstImageView.setImageResource(resId)
        }
    }

    override fun bindBinding(
        binding: ItemPayChannelListBinding,
        holder: BindingViewHolder<ItemPayChannelListBinding, PayChannelInfoBean>,
        context: Context
    ) {
        // The item is read from the holder when the tap happens, so a recycled holder reports the
        // data it currently shows; the tap is ignored if the context has no FragmentActivity, the
        // holder has no data, or there is no listener.
        binding.container.bindClick { r ->
            val activity = r.context.findFragmentActivity() ?: return@bindClick
            val item = holder.data ?: return@bindClick
            val itemListener = itemClick ?: return@bindClick
            itemListener.onItemClick(holder.position, item, activity)
        }
    }
}
