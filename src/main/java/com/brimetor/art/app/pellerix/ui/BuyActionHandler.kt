/*
 * Chooses the purchase path from the fragment's market type string once the pay-password check has
 * completed.
 */
package com.brimetor.art.app.pellerix.ui

import com.brimetor.art.product.enums.GoodsSaleStatusEnum

internal class BuyActionHandler(
    private val fragment: PelleRixFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        when (fragment.readMarketType()) {
            "1" -> fragment.buyAlbum()
            "2" -> {
                // In market type "2", a resell listing goes to quick buy and any other listing
                // goes to the regular album purchase. Market types other than "1", "2" and "3" do
                // nothing.
                val isResell = fragment.getAlbumData()?.onSale == GoodsSaleStatusEnum.RESELL.status
                if (isResell) {
                    fragment.onQuickBuyClick()
                } else {
                    fragment.buyAlbum()
                }
            }

            "3" -> fragment.onPointExchangeClick()
        }
    }
}
