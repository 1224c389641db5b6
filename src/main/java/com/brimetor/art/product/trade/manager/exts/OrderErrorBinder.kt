/*
 * Fills a single-button tips dialog for an order error. The message becomes the title, and the
 * body text and close icon are hidden. The button opens the order list through Navigation and then
 * dismisses the dialog, with the error code choosing which list type is requested.
 */
package com.brimetor.art.product.trade.manager.exts

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.art.product.databinding.DialogTipsWithSingleBtnBinding
import com.brimetor.art.product.enums.OrderListTypeEnum
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import app.util3.bindClick
import router.orderListUrl

internal class OrderErrorBinder(
    private val message: String,
    private val code: Int?,
    private val context: Context,
) : DialogBindingCallback<DialogTipsWithSingleBtnBinding> {

    override fun onDialogViewBinding(binding: DialogTipsWithSingleBtnBinding, dialogFragment: DialogFragment) {
        binding.iconImage.visibility = View.VISIBLE
        binding.messageText.visibility = View.GONE
        binding.titleText.text = message
        binding.confirmButton.text = "去支付"

        binding.confirmButton.bindClick {
            // Code 13003 requests the WAIT_PAY list and 13079 the BATCH_PAY list; any other or
            // null code passes 0.
            val type = when (code) {
                13003 -> OrderListTypeEnum.WAIT_PAY.type
                13079 -> OrderListTypeEnum.BATCH_PAY.type
                else -> 0
            }

            Navigation.instance.navigateToUrl(
                context,
                orderListUrl(type)
            )

            dialogFragment.dismiss()
        }

        // The close icon is hidden, yet it still gets a dismiss handler in case it is shown again.
        binding.closeImage.visibility = View.GONE
        binding.closeImage.bindClick { dialogFragment.dismiss() }
    }

}
