/*
 * Binds one receive-channel name, a single String from the comma-split list built in
 * GoodsContentListItem, into a text view inside that row's horizontal nested list.
 */
package com.brimetor.art.product.goods.item

import app.ui.list.BindingViewHolder
import android.content.Context
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.product.databinding.ItemReceivePayChannelListBinding

/**
 *收款方式渠道的适配器
 */
class ReceivePayChannelListItem :
    DefaultViewBindingItemDelegate<String, ItemReceivePayChannelListBinding>(
        ItemReceivePayChannelListBinding::inflate
    ) {

    /**
     * The string is shown as given, including an empty piece produced by a trailing or doubled
     * comma.
     */
    override fun bindItem(
        binding: ItemReceivePayChannelListBinding,
        item: String, position: Int, context: Context
    ) {
        binding.text1.setText(item)
    }

    override fun bindBinding(
        binding: ItemReceivePayChannelListBinding,
        holder: BindingViewHolder<ItemReceivePayChannelListBinding, String>, context: Context
    ) {
    }
}
