/*
 * Binds one entry of a "mine" menu list and forwards clicks on it. bindItem sets the icon's top
 * margin from the position, fills the icon and title, and shows or hides a red badge. bindBinding
 * attaches a single click listener for the holder. That listener reads the holder's current item
 * when it fires, so it reports the type of whatever item is bound at that moment.
 */
package com.brimetor.art.app.fragment.meitem

import android.content.Context
import android.view.View
import app.util3.bindClick
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.app.databinding.MineItemFreeAreaBinding
import app.config.UpdateManager
import v9.MineMenuItem as FreeAreaData
import app.ui.list.BindingViewHolder
import app.util3.ScreenUtils
import app.util3.setMargins

class MineFreeAreaItem(private val itemClick: (Int?) -> Unit) : DefaultViewBindingItemDelegate<FreeAreaData, MineItemFreeAreaBinding>(
    MineItemFreeAreaBinding::inflate) {
    override fun bindItem(binding: MineItemFreeAreaBinding, item: FreeAreaData, position: Int, context: Context) {
        // Positions 0–2 get an 18dp top margin and later ones 30dp. Both branches set the margin
        // on every bind, so a reused view never keeps the other value.
        if (position > 2) {
            binding.mineItemFreeIcon.setMargins(top = ScreenUtils.dp2px(30))
        } else {
            binding.mineItemFreeIcon.setMargins(top = ScreenUtils.dp2px(18))
        }
        binding.mineItemFreeIcon.setImageResource(item.icon)
        binding.mineItemFreeName.text = item.title
        // Red dot on entry type 5 only when the update manager reports it
        if (item.type == 5 && UpdateManager.getInstance().hasNewVersion()) {
            binding.mineItemFreeIconRed.visibility = View.VISIBLE
        } else {
            binding.mineItemFreeIconRed.visibility = View.GONE
        }
    }

    override fun bindBinding(
        binding: MineItemFreeAreaBinding,
        holder: BindingViewHolder<MineItemFreeAreaBinding, FreeAreaData>,
        context: Context
    ) {
        binding.root.bindClick {
            // The click passes data?.type, which is null when no item is bound.
            val data = holder.data
            itemClick(data?.type)
        }
    }
}
