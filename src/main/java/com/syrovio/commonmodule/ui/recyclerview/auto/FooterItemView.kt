/*
 * Binds the load-more footer row. A hint that passes hasContent replaces the loading bar.
 * Background colour, corner radius, text colour and text size fall back to fixed defaults, and
 * tapping the row can restart loading through the adapter.
 */
package com.syrovio.commonmodule.ui.recyclerview.auto

import art.i8.slhn.R
import android.content.Context
import android.util.TypedValue
import android.view.View
import app.util3.bindClick
import app.ui.list.BindingViewHolder
import app.ui.list2.FooterData
import app.ui.list2.LoadMoreAdapter
import app.util3.getColorCompat
import app.util3.hasContent
import app.util3.setShapeBackground
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.commonmodule.databinding.ItemMultiTypeFooterBinding

class FooterItemView : DefaultViewBindingItemDelegate<FooterData, ItemMultiTypeFooterBinding>({ inflater, parent, attachToParent ->
    ItemMultiTypeFooterBinding.inflate(inflater, parent, attachToParent)
}) {
    override fun bindItem(
        binding: ItemMultiTypeFooterBinding,
        item: FooterData,
        position: Int,
        context: Context
    ) {
        // Both views get a visibility in each branch, so a recycled footer switches cleanly
        // between hint and spinner.
        if (item.hint.hasContent()) {
            binding.footerText.visibility = View.VISIBLE
            binding.loadingBar.visibility = View.GONE
            binding.footerText.text = item.hint
        } else {
            binding.loadingBar.visibility = View.VISIBLE
            binding.footerText.visibility = View.GONE
        }

        // Without bgColor the background is transparent, and without bgRadius the corners are
        // square; for example, a bgColor with no bgRadius gives a filled, unrounded shape.
        val color =
            if (item.bgColor.hasContent()) item.bgColor!!
            else context.getColorCompat(android.R.color.transparent)

        if (item.bgRadius.hasContent()) {
            binding.root.setShapeBackground(
                bgColor = color,
                cornerRadius = item.bgRadius!!
            )
        } else {
            binding.root.setShapeBackground(
                bgColor = color,
                cornerRadius = 0f
            )
        }

        // Colour and size are set in both branches so a recycled row never keeps another item's
        // values; the default size is 12sp.
        if (item.hintTextColor.hasContent()) {
            binding.footerText.setTextColor(item.hintTextColor!!)
        } else {
            binding.footerText.setTextColor(context.getColorCompat(R.color.footerHintText))
        }

        if (item.hintTextSize.hasContent()) {
            binding.footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.hintTextSize!!)
        } else {
            binding.footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
    }

    override fun bindBinding(
        binding: ItemMultiTypeFooterBinding,
        holder: BindingViewHolder<ItemMultiTypeFooterBinding, FooterData>,
        context: Context
    ) {
        binding.root.bindClick {
            // The check reads the row's current data at click time; when data is null, the value
            // passed to hasContent is null and loading is not restarted.
            if (holder.data?.itemClickEnable.hasContent()) {
                (adapter as? LoadMoreAdapter)?.restartLoading()
            }
        }
    }
}
