/*
 * Binds one cell of the grid-style filter menu. The cell is styled as selected when its adapter
 * position equals the position returned by MenuItemCallback, and taps are forwarded to that
 * callback. The callback is a public property that has to be assigned after construction; until
 * then every cell is unselected and taps are ignored.
 */
package com.brimetor.art.product.widgets.menu.viewitem

import art.i8.slhn.R
import android.content.Context
import android.view.View
import app.ui.list.BindingViewHolder
import app.util3.TextViewUtil
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.product.databinding.ItemGridFilterMenuDialogBinding
import com.brimetor.art.product.widgets.menu.GoodsFilterMenuTool

class GridFilterMenuItem : DefaultViewBindingItemDelegate<GoodsFilterMenuTool.MenuListItem, ItemGridFilterMenuDialogBinding>(
    ItemGridFilterMenuDialogBinding::inflate
) {

    var callback: MenuItemCallback? = null
    override fun bindItem(
        binding: ItemGridFilterMenuDialogBinding,
        item: GoodsFilterMenuTool.MenuListItem,
        position: Int,
        context: Context
    ) {

        val currentPosition = callback?.getCurrentPosition()

        // Both branches set visibility, text colour, background and image, so a recycled cell
        // never keeps the other state. In the unselected case, setImageResource(0) clears the
        // drawable.
        if (currentPosition == null || currentPosition != position)
        {
            binding.iconImage.visibility = View.GONE
            binding.titleText.setTextColor(TextViewUtil.getColor(context, R.color.gridItemText))
            binding.titleText.setBackgroundResource(R.drawable.grid_item_bg)
            binding.iconImage.setImageResource(0)
        }else {
            binding.iconImage.visibility = View.VISIBLE
            binding.titleText.setTextColor(TextViewUtil.getColor(context, R.color.gridItemSelectedText))
            binding.titleText.setBackgroundResource(R.drawable.grid_item_selected_bg)
            binding.iconImage.setImageResource(R.drawable.grid_selected_icon)
        }


        binding.titleText.text = item.title

        // Reports the position and item captured at this bind, so the host gets the values of the
        // cell's latest bind.
        binding.containerLayout.setOnClickListener {
            callback?.onItemClick(position,item)
        }
    }

    override fun bindBinding(
        binding: ItemGridFilterMenuDialogBinding,
        holder: BindingViewHolder<ItemGridFilterMenuDialogBinding, GoodsFilterMenuTool.MenuListItem>,
        context: Context
    ) {
    }


    interface MenuItemCallback{
        fun onItemClick(position:Int,item: GoodsFilterMenuTool.MenuListItem)

        fun getCurrentPosition():Int
    }
}
