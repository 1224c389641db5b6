/*
 * Draws one filter category as a title over a three-column grid of its options. Each bind builds a
 * new child adapter with a callback that captures this category. That callback reads the
 * category's selected options from the outer callback's filter map, using `paramTypeKey` as the
 * key. It reports a tap with the key as a string, a flag that is true only when `paramChoiceType`
 * is 1, and the tapped option.
 */
package com.brimetor.art.uc.myart.item

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import callback.ArtFilterMenuChildCallback
import listener.FilterCallback as ArtFilterMenuItemCallback
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.uc.databinding.ItemArtFilterMenuListBinding
import com.brimetor.art.uc.myart.data.ArtFilterMenuChildData
import com.brimetor.art.uc.myart.data.ArtFilterMenuItemData
import app.ui.list.BindingViewHolder
import app.ui.list.SimpleListAdapter

class ArtFilterMenuListItem(onMenuItemClick: ArtFilterMenuItemCallback) :
    DefaultViewBindingItemDelegate<ArtFilterMenuItemData, ItemArtFilterMenuListBinding>(
        ItemArtFilterMenuListBinding::inflate
    ) {
    var onMenuItemClick: ArtFilterMenuItemCallback? = onMenuItemClick

    override fun bindBinding(
        binding: ItemArtFilterMenuListBinding,
        holder: BindingViewHolder<ItemArtFilterMenuListBinding, ArtFilterMenuItemData>,
        context: Context
    ) {
        // The grid layout is set once per view holder, but the adapter is replaced on every item
        // bind.
        binding.menuList.layoutManager = GridLayoutManager(context, 3)
    }

    override fun bindItem(
        binding: ItemArtFilterMenuListBinding,
        item: ArtFilterMenuItemData,
        position: Int,
        context: Context
    ) {
        with(binding) {
            // A new adapter per bind makes the child callback capture this `item`, so a recycled
            // row never reports an earlier category's key.
            val simpleListAdapter = SimpleListAdapter()
            simpleListAdapter.register(
                ArtFilterMenuChildData::class.java,
                ArtFilterMenuChildListItem(object : ArtFilterMenuChildCallback {
                    override fun getSelectedChildren(): List<ArtFilterMenuChildData>? {
                        // This is null when there is no callback, no map, or no entry for the key,
                        // and each child then draws as unselected. `filterNotNull` drops null
                        // entries from the list.
                        return onMenuItemClick?.getFilterMap()?.get(item.paramTypeKey)?.filterNotNull()
                    }

                    override fun onChildClick(childItem: ArtFilterMenuChildData) {
                        onMenuItemClick?.onFilterSelected(
                            item.paramTypeKey.toString(),
                            item.paramChoiceType == 1,
                            childItem
                        )
                    }

                })
            )
            menuList.adapter = simpleListAdapter
            menuTitle.text = item.paramTypeName
            // Items are set after the adapter is attached, so the grid fills with this category's
            // options.
            simpleListAdapter.setItems(item.paramValues)
        }
    }
}
