/*
 * Binds one shipping-address row: a contact line with the mobile number masked, a line joining
 * city and street, and a default marker. Five tap targets are routed to an optional
 * ShipAddressActionListener. bindItem builds all display state from the item. The handlers set up
 * in bindBinding read holder.data and holder.position when tapped, and when the listener is null
 * every tap does nothing.
 */
package com.brimetor.art.uc.address.item

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.view.isVisible
import app.common.StringMasker
import app.ui.address.ShipAddressActionListener
import app.util3.bindClick
import app.ui.list.BindingViewHolder
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.uc.address.data.ShipAddressDictData
import com.brimetor.art.uc.databinding.ItemShipAddressListBinding

/**
 *  ShipAddressListItem
 *
 */
class ShipAddressListItem(private val itemClick: ShipAddressActionListener?) :
    DefaultViewBindingItemDelegate<ShipAddressDictData, ItemShipAddressListBinding>(
        ItemShipAddressListBinding::inflate
    ) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        binding: ItemShipAddressListBinding,
        item: ShipAddressDictData,
        position: Int,
        context: Context
    ) {
        // The mobile number is masked before display.
        val replaceMobile = StringMasker.maskMobile(item.receiveMobile)
        binding.textSecond.text = item.receiveName + " " + replaceMobile
        binding.textFirst.text = item.receiveCity + " " + item.receiveAddress
        // Only isDefault == 1 counts as default. Any other value hides the badge and clears the
        // icon's selected state. Both views are set on every bind, so a recycled view never keeps
        // the previous row's default state.
        binding.shapeTextView.isVisible = item.isDefault == 1
        binding.imageView.isSelected = item.isDefault == 1
    }

    override fun bindBinding(
        binding: ItemShipAddressListBinding,
        holder: BindingViewHolder<ItemShipAddressListBinding, ShipAddressDictData>,
        context: Context
    ) {
        binding.root.bindClick {
            itemClick?.onItemClick(holder.data, holder.position)
        }
        // The icon and textThird both call onSetDefault, giving two tap targets for the same
        // action.
        binding.imageView.bindClick {
            itemClick?.onSetDefault(holder.data, holder.position)
        }
        binding.textThird.bindClick {
            itemClick?.onSetDefault(holder.data, holder.position)
        }
        // textFourth opens editing and textFifth deletes.
        binding.textFourth.bindClick {
            itemClick?.onEdit(holder.data, holder.position)
        }
        binding.textFifth.bindClick {
            itemClick?.onDelete(holder.data, holder.position)
        }
    }
}
