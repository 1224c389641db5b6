/*
 * Sets up a quick-order dialog with a single price field whose text enables the submit control.
 * The submit handler passes the price as an Int, with the dialog, to the callback. The price rules
 * match the batch dialog, minus the quantity. The text action is attached before the starting
 * price is written, so that value is checked the same way.
 */
package com.brimetor.art.product.trade.manager.exts

import art.i8.slhn.R
import android.annotation.SuppressLint
import androidx.fragment.app.DialogFragment
import com.syrovio.basemodule.utils.addTextChangedAction
import com.brimetor.art.product.databinding.DialogSecMarketQuickOrderBinding
import app.util3.toDoubleOrDefault
import app.util3.toDoubleOrZero
import kotlin.Function2 as BiCallback
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import app.util3.bindClick
import app.util3.dpToPx
import app.util3.getColorCompat
import app.util3.hasContent
import app.util3.setCornerBackground
import app.util3.setImageStyle

internal class QuickOrderBinder(
    private val price: String?,
    private val callback: BiCallback<Int, DialogFragment, Unit>?,
    private val autoDismiss: Boolean?
) : DialogBindingCallback<DialogSecMarketQuickOrderBinding> {

    @SuppressLint("SetTextI18n")
    override fun onDialogViewBinding(binding: DialogSecMarketQuickOrderBinding, frag: DialogFragment) {
        binding.contentLayout.setCornerBackground(
            cornerRadiusTR = dpToPx(15).toFloat(),
            cornerRadiusTL = dpToPx(15).toFloat(),
            color = frag.context?.getColorCompat(R.color.dialogBackground)
        )

        binding.closeImage.setImageStyle()

        binding.closeImage.bindClick {
            frag.dismiss()
        }

        binding.editText.addTextChangedAction {
            binding.secondLabel.text = ""

            val price = it.toString().trim()
            val priceValue = price.toDoubleOrDefault(0.0)

            // Non-empty text that parses to 0.0, such as "0" or "0.00", is cleared. The resulting
            // empty text then leaves submit disabled.
            if (price.isNotEmpty() && priceValue == 0.0) {
                binding.editText.setText("")
                return@addTextChangedAction
            }

            binding.fourthLabel.isEnabled = priceValue > 0
        }

        binding.editText.setText(price ?: "")

        // Recomputes submit state from the constructor price, treating null as zero.
        binding.fourthLabel.isEnabled = price.toDoubleOrZero() > 0.0

        binding.fourthLabel.bindClick {
            val price = binding.editText.text.toString().trim()

            // A blank price shows a prompt in secondLabel and skips the callback.
            if (!price.hasContent) {
                binding.secondLabel.setText("请输入最高限价")
                return@bindClick
            }

            callback?.invoke(price.toInt(), frag)

            // Only an explicit false keeps the dialog open after the callback; null or true
            // dismisses it.
            if (autoDismiss == false)
                return@bindClick

            frag.dismiss()
        }
    }

}
