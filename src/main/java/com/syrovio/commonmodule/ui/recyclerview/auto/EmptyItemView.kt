/*
 * Binds the empty-list row of a multi-type list. The item type chooses the image, the message and
 * whether the retry title shows, marginTop places the image, and tapping the title calls the
 * adapter's refresh action.
 */
package com.syrovio.commonmodule.ui.recyclerview.auto

import art.i8.slhn.R
import android.content.Context
import android.view.View
import app.util3.bindClick
import style.EmptyStyleProvider
import app.ui.list.BindingViewHolder
import app.ui.list2.EmptyItemInfo
import app.ui.list2.EmptyStateAdapter
import app.util3.hasContent
import app.util3.setMargins
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.commonmodule.databinding.ItemMultiTypeEmptyBinding

class EmptyItemView : DefaultViewBindingItemDelegate<EmptyItemInfo, ItemMultiTypeEmptyBinding>({ inflater, parent, attachToParent ->
    ItemMultiTypeEmptyBinding.inflate(inflater, parent, attachToParent)
}) {
    override fun bindItem(
        binding: ItemMultiTypeEmptyBinding,
        item: EmptyItemInfo,
        position: Int,
        context: Context
    ) {
        // Type 0 is the plain empty state with the title hidden. Any other type, for example 1 or
        // -1, uses style 1, the retry message and a visible title. Each branch sets visibility so
        // a recycled row does not keep the other state.
        when (item.type) {
            0 -> {
                binding.emptyImage.setImageResource(
                    EmptyStyleProvider.getStyle(0)
                )
                binding.emptyMessage.text =
                    context.getString(R.string.emptyText)
                binding.emptyTitle.visibility = View.GONE
            }

            else -> {
                binding.emptyImage.setImageResource(
                    EmptyStyleProvider.getStyle(1)
                )
                binding.emptyMessage.text =
                    context.getString(R.string.emptyWithRetryText)
                binding.emptyTitle.visibility = View.VISIBLE
            }
        }

        // Only a marginTop that passes hasContent and is above zero is applied. Otherwise the
        // top margin is reset to zero, so a recycled view does not keep the margin from an earlier bind.
        if (!item.marginTop.hasContent()) {
            binding.emptyImage.setMargins(top = 0)
            return
        }
        // For example, marginTop 24 gives a top margin of 24, while -8 gives 0.
        if (item.marginTop!! <= 0) {
            binding.emptyImage.setMargins(top = 0)
            return
        }
        binding.emptyImage.setMargins(top = item.marginTop)
    }

    override fun bindBinding(
        binding: ItemMultiTypeEmptyBinding,
        holder: BindingViewHolder<ItemMultiTypeEmptyBinding, EmptyItemInfo>,
        context: Context
    ) {
        // The click does nothing when the adapter is not an EmptyStateAdapter or its refreshAction
        // is null.
        binding.emptyTitle.bindClick {
            (adapter as? EmptyStateAdapter)?.refreshAction?.invoke()
        }
    }
}
