/*
 * Shows an AddressItemData row as one line of text and passes taps on the whole row to the
 * SearchFilterItemClickListener given to the constructor. bindItem puts the item's name on screen.
 * bindBinding sets up the tap handler, which reads holder.data and holder.position at the moment
 * of the tap rather than capturing an item.
 */
package com.brimetor.art.uc.address.item

import android.content.Context
import listener.SearchFilterItemClickListener
import app.util3.bindClick
import app.ui.list.BindingViewHolder
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.uc.address.data.AddressItemData
import com.brimetor.art.uc.databinding.DialogItemMyAddressContentBinding

class MyAddressContentListItem(private val itemClick: SearchFilterItemClickListener<AddressItemData>) :
    DefaultViewBindingItemDelegate<AddressItemData, DialogItemMyAddressContentBinding>(
        DialogItemMyAddressContentBinding::inflate
    ) {

    override fun bindItem(
        binding: DialogItemMyAddressContentBinding,
        item: AddressItemData,
        position: Int,
        context: Context
    ) {
        binding.addressText.text = item.name
    }

    override fun bindBinding(
        binding: DialogItemMyAddressContentBinding,
        holder: BindingViewHolder<DialogItemMyAddressContentBinding, AddressItemData>,
        context: Context
    ) {
        // Because the lambda reads the holder at tap time, a recycled holder reports the item and
        // position it currently shows.
        binding.root.bindClick {
            itemClick.onItemClick(holder.data, holder.position)
        }
    }
}
