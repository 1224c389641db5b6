/*
 * Handles the result of a batch-lock order by always hiding the fragment's loading state first. On
 * success it navigates to the resell page; otherwise it passes the code and message to the trade
 * manager's error display.
 */
package com.brimetor.art.app.pellerix.ui

import androidx.fragment.app.DialogFragment
import com.syrovio.commonmodule.router.navigation.Navigation
import router.resellUrl

internal class BatchLockOrderCallback(
    private val fragment: PelleRixFragment,
    private val dialog: DialogFragment?
) : (Int?, String?) -> Unit? {
    override fun invoke(code: Int?, message: String?): Unit? {
        fragment.dismissLoading()
        // Code 1 counts as success, and returning Unit here skips the error display below.
        if (code != null && code == 1) {
            dialog?.dismiss()
            Navigation.navigate(
                fragment.getFragmentContext(),
                resellUrl()
            )
            return Unit
        }
        // For 13003 or 13079 the dialog is closed, but the error is still shown afterwards.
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
