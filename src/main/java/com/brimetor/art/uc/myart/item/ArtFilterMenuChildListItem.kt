/*
 * Draws one filter option as a text chip and reports taps on it. It keeps no selection state: each
 * bind asks the callback for the selected options and checks membership with `contains`, which
 * compares by equality. The colours only change when the row is bound again. A tap forwards the
 * bound option to the callback, and the callback decides what selection means.
 */
package com.brimetor.art.uc.myart.item

import art.i8.slhn.R
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import callback.ArtFilterMenuChildCallback
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.uc.databinding.ItemArtFilterMenuChildListBinding
import com.brimetor.art.uc.myart.data.ArtFilterMenuChildData
import app.ui.list.BindingViewHolder
import app.util3.TextViewUtil

class ArtFilterMenuChildListItem(itemClick: ArtFilterMenuChildCallback) :
    DefaultViewBindingItemDelegate<ArtFilterMenuChildData, ItemArtFilterMenuChildListBinding>(
        ItemArtFilterMenuChildListBinding::inflate
    ) {
    /**
     * Kept nullable so every use goes through `?.`, and a null callback makes the row unselected
     * and its taps do nothing.
     */
    private var itemClick: ArtFilterMenuChildCallback? = itemClick

    /**
     * Empty because all the styling depends on the item, so it is done in `bindItem`.
     */
    override fun bindBinding(
        binding: ItemArtFilterMenuChildListBinding,
        holder: BindingViewHolder<ItemArtFilterMenuChildListBinding, ArtFilterMenuChildData>,
        context: Context
    ) {
    }

    override fun bindItem(
        binding: ItemArtFilterMenuChildListBinding,
        item: ArtFilterMenuChildData,
        position: Int,
        context: Context
    ) {
        binding.itemTextView.text = item.text
        // This list is read fresh on every bind, so it reflects whatever the callback holds at
        // that moment.
        val cullingDatas = itemClick?.getSelectedChildren()
        // `== true` makes a null list count as not selected, like an empty one.
        if (cullingDatas?.contains(item) == true) {
            binding.itemTextView.setTextColor(Color.WHITE)
            // `SRC_IN` tints the existing background drawable and keeps its shape, rather than
            // swapping in a new drawable.
            binding.itemTextView.background.setColorFilter(
                TextViewUtil.getColor(context, R.color.selectedBackground),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.itemTextView.setTextColor(TextViewUtil.getColor(context, R.color.normalText))
            binding.itemTextView.background.setColorFilter(
                TextViewUtil.getColor(context, R.color.normalBackground),
                PorterDuff.Mode.SRC_IN
            )
        }
        // Set again on each bind so that a recycled view reports the item it currently shows, not
        // an earlier one.
        binding.itemTextView.setOnClickListener {
            itemClick?.onChildClick(item)
        }
    }
}
