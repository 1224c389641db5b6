/*
 * Binds one row of the goods filter menu list. The row compares its adapter position with the
 * position reported by MenuItemCallback to decide whether it is the selected row, and styles the
 * title, arrow and check icons to match. Clicks go back through the same callback, so the host
 * owns both the selection state and what a click does. The row reads the selection only when it is
 * bound, so after the selection changes the host has to rebind rows for the styling to follow.
 */
package com.brimetor.art.product.widgets.menu.viewitem

import art.i8.slhn.R
import android.content.Context
import android.view.View
import app.ui.list.BindingViewHolder
import app.util3.TextViewUtil
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.base.common.isFreeTradeEnabled
import com.brimetor.art.product.databinding.ItemGoodsFilterMenuDialogBinding
import com.brimetor.art.product.widgets.menu.GoodsFilterMenuTool

class GoodsFilterMenuViewItem(): DefaultViewBindingItemDelegate<GoodsFilterMenuTool.MenuListItem, ItemGoodsFilterMenuDialogBinding>(ItemGoodsFilterMenuDialogBinding::inflate) {

    /**
     * Stays null when the no-argument constructor is used. In that case no row is ever styled as
     * selected and clicks do nothing.
     */
    private var callback: MenuItemCallback? = null

    constructor(onMenuItemCallback: MenuItemCallback?):this()
    {
        this.callback = onMenuItemCallback
    }

    override fun bindItem(
        binding: ItemGoodsFilterMenuDialogBinding,
        item: GoodsFilterMenuTool.MenuListItem,
        position: Int,
        context: Context
    ) {
        val currentPosition = callback?.getCurrentPosition()

        // A null position (no callback) and any other position both get the unselected style. Each
        // branch sets the icon visibility and the text colour, so a recycled row shows no leftover
        // selection state.
        if (currentPosition == null || currentPosition != position)
        {
            binding.arrowIcon.visibility = View.GONE
            binding.checkIcon.visibility = View.GONE
            binding.titleText.setTextColor(android.graphics.Color.parseColor("#000000"))
        }else {
            binding.arrowIcon.visibility = View.VISIBLE
            binding.checkIcon.visibility = View.VISIBLE
            // Free-trade mode swaps both the highlight colour and the arrow drawable.
            if (isFreeTradeEnabled())
            {
                binding.titleText.setTextColor(TextViewUtil.getColor(context,R.color.freeTradeHighlight))
                binding.arrowIcon.setImageResource(R.drawable.free_trade_selected_icon)
            }else {
                binding.titleText.setTextColor(TextViewUtil.getColor(context,R.color.highlight))
                binding.arrowIcon.setImageResource(R.drawable.selected_icon)
            }

        }


        binding.titleText.text = item.title

        val childMenuList = item.childMenuList

        // Items without a sub-menu never show this icon
        if (childMenuList == null || childMenuList.isEmpty())
        {
            // This runs after the selection branch, so it overrides the VISIBLE set there. For
            // example, if getCurrentPosition() returns 2, a row at position 2 with an empty
            // childMenuList shows the arrow but no check icon.
            binding.checkIcon.visibility = View.GONE
        }

        // The listener captures the position and item of this bind, so a click reports the values
        // from the row's latest bind.
        binding.containerLayout.setOnClickListener {
            callback?.onItemClick(position,item)
        }

    }

    override fun bindBinding(
        binding: ItemGoodsFilterMenuDialogBinding,
        holder: BindingViewHolder<ItemGoodsFilterMenuDialogBinding, GoodsFilterMenuTool.MenuListItem>,
        context: Context
    ) {
    }


    interface MenuItemCallback{
        fun onItemClick(position:Int,item: GoodsFilterMenuTool.MenuListItem?)

        fun getCurrentPosition():Int
    }
}
