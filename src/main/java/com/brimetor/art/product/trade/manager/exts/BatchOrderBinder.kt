/*
 * Wires up a batch-order dialog with a price field and a quantity field. Their values decide
 * whether the submit control is enabled, and they are passed to the callback as two Ints along
 * with the dialog. Text watchers on both fields clear or clamp bad input and recompute submit
 * state. The two step controls change the quantity only by rewriting its text, so every change
 * goes back through the quantity watcher. Listeners are attached before the starting values are
 * written, so those values pass the same checks.
 */
package com.brimetor.art.product.trade.manager.exts

import art.i8.slhn.R
import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.DialogFragment
import com.syrovio.basemodule.utils.addTextChangedAction
import com.brimetor.art.product.databinding.DialogSecMarketBatchOrderBinding
import app.util3.toDoubleOrDefault
import app.util3.toDoubleOrZero
import app.util3.toIntOrDefault
import app.util3.toIntOrZero
import kotlin.Function3 as TriCallback
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import app.util3.bindClick
import kotlin.jvm.internal.Ref
import app.util3.dpToPx
import app.util3.getColorCompat
import app.util3.hasContent
import app.util3.setCornerBackground
import app.util3.setImageStyle

/**
 * Only the starting value in count.element is read; edits made in the dialog are not written back
 * to it.
 */
internal class BatchOrderBinder(
    private val count: Ref.IntRef,
    private val maxPerOrder: Int,
    private val price: String?,
    private val callback: TriCallback<Int, Int, DialogFragment, Unit>?,
    private val autoDismiss: Boolean?,
) : DialogBindingCallback<DialogSecMarketBatchOrderBinding> {

    @SuppressLint("SetTextI18n")
    override fun onDialogViewBinding(binding: DialogSecMarketBatchOrderBinding, frag: DialogFragment) {
        binding.contentLayout.setCornerBackground(
            cornerRadiusTR = dpToPx(15).toFloat(),
            cornerRadiusTL = dpToPx(15).toFloat(),
            color = frag.context?.getColorCompat(R.color.dialogBackground)
        )

        binding.closeImage.setImageStyle()

        binding.closeImage.bindClick {
            frag.dismiss()
        }

        binding.firstEditText.addTextChangedAction {
            binding.secondLabel.text = ""

            val price = it.toString().trim()
            val priceValue = price.toDoubleOrDefault(0.0)

            // Non-empty text that parses to 0.0, such as "0", is cleared; that rewrite fires this
            // action again with empty text, which leaves submit disabled.
            if (price.isNotEmpty() && priceValue == 0.0) {
                binding.firstEditText.setText("")
                return@addTextChangedAction
            }

            val count = binding.secondEditText.text.toString().trim().toIntOrZero()

            binding.fifthLabel.isEnabled = count > 0 && priceValue > 0
        }

        // Keeps the quantity between 1 and maxPerOrder
        binding.secondEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) return

                val count = s.toString().trim().toIntOrDefault(0)

                // A typed quantity of zero or less is replaced by "1".
                if (count <= 0) {
                    binding.secondEditText.setText("1")
                    return
                }

                if (count > 1 && maxPerOrder == 1) {
                    binding.secondLabel.text = "您最多可购买1个"
                    binding.secondEditText.setText("1")
                    binding.firstDivider.isEnabled = false
                    return
                }

                // Above the cap the text is clamped: with maxPerOrder 5, typing 8 rewrites it to
                // "5", shows the limit message and disables the step-up control. The maxPerOrder
                // == 1 branch above does the same for a cap of one.
                if (count > 1 && count > maxPerOrder) {
                    binding.secondLabel.text = "您最多可购买${maxPerOrder}个"
                    binding.secondEditText.setText(maxPerOrder.toString())
                    binding.firstDivider.isEnabled = false
                    return
                }

                binding.secondDivider.isEnabled = count > 1

                // The step-up control is only switched back on here, when one more step stays
                // within the cap (count 4, max 5 enables it). Reaching the cap by stepping leaves
                // it on, and the next step is clamped by the branch above.
                if (!binding.firstDivider.isEnabled) {
                    binding.firstDivider.isEnabled = (count + 1) <= maxPerOrder
                }

                binding.secondEditText.setSelection(s.length)
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                val count = text.toIntOrDefault(0)

                if (text.isNotEmpty() && count == 0) {
                    binding.secondEditText.setText("")
                    return
                }

                val price = binding.firstEditText.text.toString().trim().toDoubleOrDefault(0.0)

                binding.fifthLabel.isEnabled = count > 0 && price > 0
            }

        })

        binding.secondEditText.setOnFocusChangeListener { _, hasFocus -> }

        // Initial step states come from count.element. Step-down needs more than one, and step-up
        // needs room under maxPerOrder, so a cap of 1 disables both at count 1.
        binding.secondDivider.isEnabled = count.element > 1
        binding.firstDivider.isEnabled = count.element < maxPerOrder && maxPerOrder > 1

        binding.firstDivider.setOnClickListener {
            binding.secondLabel.text = ""

            // An empty field counts as 0, so stepping up from empty writes "1".
            val count = binding.secondEditText.text.toString().toIntOrZero()
            binding.secondEditText.setText((count + 1).toString())
        }

        binding.secondDivider.setOnClickListener {
            binding.secondLabel.text = ""

            val count = binding.secondEditText.text.toString().toIntOrZero()
            binding.secondEditText.setText((count - 1).toString())
        }

        binding.secondEditText.setText(count.element.toString())

        binding.firstEditText.setText(price ?: "")

        // Applies the watchers' rule to the starting values, with a null price counting as zero.
        binding.fifthLabel.isEnabled = count.element > 0 && price.toDoubleOrZero() > 0.0

        binding.fifthLabel.bindClick {
            val price = binding.firstEditText.text.toString().trim()

            // Checks price and then quantity, showing a prompt in secondLabel and skipping the
            // callback when either is blank.
            if (!price.hasContent) {
                binding.secondLabel.setText("请输入最高限价")
                return@bindClick
            }

            val count = binding.secondEditText.text.toString().trim()
            if (!count.hasContent) {
                binding.secondLabel.setText("请输入下单数量")
                return@bindClick
            }

            // The dialog is passed along so the callback can dismiss it when autoDismiss is false.
            callback?.invoke(price.toInt(), count.toInt(), frag)

            // Only an explicit false keeps the dialog open; null or true dismisses it after the
            // callback.
            if (autoDismiss == false)
                return@bindClick

            frag.dismiss()
        }
    }

}
