package app.ui.address

import com.brimetor.art.uc.address.data.ShipAddressDictData

/**
 * The actions on one row of the ship-address list: a tap on the row, set as default, edit and
 * delete, each with the row's address and position.
 */
interface ShipAddressActionListener {
    fun onItemClick(itemData: ShipAddressDictData?, pos: Int?)

    fun onSetDefault(itemData: ShipAddressDictData?, pos: Int?)

    fun onEdit(itemData: ShipAddressDictData?, pos: Int?)

    fun onDelete(itemData: ShipAddressDictData?, pos: Int?)
}
