/*
 * Bridges the address picker's five-value result to the popup's AddressCallback. AddressNavigator
 * joins the name, post code, country and address into one receiver text, which is passed on with
 * the address id.
 */
package com.brimetor.art.app.pellerix.ui

import app.cache.AddressNavigator
import com.brimetor.art.product.widgets.product.PointExchangeCountPopWindow

internal class OpenAddressPageCallback(
    private val callback: PointExchangeCountPopWindow.AddressCallback?
) : (String?, String?, String?, String?, String?) -> Unit {
    override fun invoke(
        addressId: String?,
        fullName: String?,
        postCode: String?,
        countryName: String?,
        addressText: String?
    ) {
        val receiver = AddressNavigator.buildReceiverText(
            fullName,
            postCode,
            countryName,
            addressText
        )
        // With a null callback, the selection is dropped.
        callback?.onAddressSelected(addressId, receiver)
    }
}
