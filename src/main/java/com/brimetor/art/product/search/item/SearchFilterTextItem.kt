/*
 * Shows text filter entries and keeps one entry marked as selected. The delegate remembers the
 * last selected position and content. bindItem records them whenever it binds a selected entry,
 * and a tap moves them to the tapped row. On a tap, the tapped row's data is flagged selected, the
 * earlier selection in the adapter's list is replaced with an unselected SearchFilterItemData
 * copy, and the listener is told. This state lives in the delegate, so every row served by one
 * instance shares it.
 */
package com.brimetor.art.product.search.item

import art.i8.slhn.R
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.basemodule.utils.setTextBackground
import com.brimetor.art.product.databinding.FragSearchFilterItemTextBinding
import com.brimetor.art.product.search.data.SearchFilterItemData
import listener.SearchFilterItemClickListener
import app.ui.list.BindingViewHolder
import app.ui.list.ListRecyclerAdapter
import app.util3.ScreenUtils
import app.util3.TextViewUtil
import app.util3.hasContent

class SearchFilterTextItem constructor(private val itemClick: SearchFilterItemClickListener<SearchFilterItemData>)
    : DefaultViewBindingItemDelegate<SearchFilterItemData, FragSearchFilterItemTextBinding>(FragSearchFilterItemTextBinding::inflate) {
    /**
     * Starts at 0 with empty content, so before any selected entry is bound, the first row is
     * treated as the previous selection.
     */
    private var selectedPosition: Int = 0
    private var selectedContent: String = ""

    override fun bindItem(binding: FragSearchFilterItemTextBinding, item: SearchFilterItemData, position: Int, context: Context) {

        binding.filterText.text = item.content
        if (item.selected) {
            // Binding a selected entry records it, which lets a later tap find and clear it.
            selectedPosition = position
            selectedContent = item.content ?: ""
            binding.filterText.setTextColor(TextViewUtil.getColor(context, R.color.selectedText))
            binding.filterText.setTextBackground(
                R.drawable.selected_background, strokeRadius = ScreenUtils.dp(5)
            )
        } else {
            binding.filterText.setTextBackground()
            binding.filterText.setTextColor(TextViewUtil.getColor(context, R.color.normalText))
        }
    }

    override fun bindBinding(
        binding: FragSearchFilterItemTextBinding,
        holder: BindingViewHolder<FragSearchFilterItemTextBinding, SearchFilterItemData>,
        context: Context
    ) {
        // The listener is attached once per holder, and it reads holder.data and
        // bindingAdapterPosition at tap time, so it follows whatever is bound now.
        binding.root.setOnClickListener {
            handleItemClick(holder, this, it)
        }
    }

    private fun handleItemClick(holder: BindingViewHolder<FragSearchFilterItemTextBinding, SearchFilterItemData>, item: SearchFilterTextItem, it: View) {
        // Flagging the data and then notifying the row makes bindItem repaint it as selected.
        holder.data?.selected = true
        (item.requireAdapter() as? ListRecyclerAdapter)?.notifyItemChanged(holder.bindingAdapterPosition)

        // Replace the previously selected entry with an unselected copy
        (item.requireAdapter() as? ListRecyclerAdapter)?.apply {
            // Example: previous selection at 2, tap at 5. Index 2 is replaced with a copy holding
            // selected false and the saved content, the list is pushed with updateItems, and row 2
            // is notified.
            val oldSelectedIndex = item.selectedPosition
            val old = SearchFilterItemData(false, item.selectedContent)
            // Tapping the already selected row, or having no position, skips the swap.
            if (oldSelectedIndex != RecyclerView.NO_POSITION && oldSelectedIndex != holder.bindingAdapterPosition) {
                if (itemCount == 0) return@apply
                if (old?.hasContent() != true) return@apply
                val currentList = items
                val oldItem = currentList.getOrNull(oldSelectedIndex)
                // Stops when the index is past the list end or the entry there is another type.
                if (oldItem !is SearchFilterItemData) return@apply
                // The current list is copied, edited and passed back, and is never changed in
                // place.
                val newList = currentList.toMutableList()
                newList[oldSelectedIndex] = old
                updateItems(newList)
                notifyItemChanged(oldSelectedIndex)
            }
        }
        // This runs after the swap because the swap must read the previous position and content
        // first.
        item.selectedPosition = holder.bindingAdapterPosition
        item.selectedContent = holder.data?.content ?: ""
        holder.data?.apply {
            // The listener receives the same data object, already flagged as selected.
            item.itemClick.onItemClick(
                item = this,
                position = holder.bindingAdapterPosition
            )
        }
    }
}
