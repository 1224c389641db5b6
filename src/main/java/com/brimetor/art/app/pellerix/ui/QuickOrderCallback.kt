/*
 * Handles a quick-buy pre-order result by always dismissing loading first. Success closes the
 * dialog and opens the user page with the order id. Any other code goes to the trade manager's
 * error display.
 */
package com.brimetor.art.app.pellerix.ui

import androidx.fragment.app.DialogFragment
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean

internal class QuickOrderCallback(
    private val fragment: PelleRixFragment,
    private val dialog: DialogFragment?
) : (Int?, String?, PreOrderPayInfoBean?) -> Unit? {
    override fun invoke(code: Int?, message: String?, data: PreOrderPayInfoBean?): Unit? {
        fragment.dismissLoading()
        if (code != null && code == 1) {
            dialog?.dismiss()
            // A null bean or a null order id becomes an empty string.
            val orderId = data?.orderId ?: ""
            fragment.openUserPage(orderId)
            return Unit
        }
        // Codes 13003 and 13079 also close the dialog before the error is shown.
        if ((code != null && code == 13003) || (code != null && code == 13079)) {
            dialog?.dismiss()
        }
        return fragment.getTradeManager()?.showErrorMessage(
            fragment.getHostActivity(),
            code,
            message
        )
    }
}
