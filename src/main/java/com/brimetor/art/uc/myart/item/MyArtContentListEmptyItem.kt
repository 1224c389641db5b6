/*
 * Binds the placeholder row shown when a "my art" list has nothing to show: bindItem sets the
 * image's top margin from the item's page flags and its background from the empty-style provider,
 * while bindBinding attaches nothing.
 */
package com.brimetor.art.uc.myart.item

import android.content.Context
import app.ui.list.BindingViewHolder
import app.util3.ScreenUtils
import app.util3.setMargins
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.uc.databinding.FragMyArtContentEmptyBinding
import com.brimetor.art.uc.myart.data.MyArtDataEmpty
import style.EmptyStyleProvider

class MyArtContentListEmptyItem :
    DefaultViewBindingItemDelegate<MyArtDataEmpty, FragMyArtContentEmptyBinding>(
        FragMyArtContentEmptyBinding::inflate
    ) {

    override fun bindItem(
        binding: FragMyArtContentEmptyBinding,
        item: MyArtDataEmpty,
        position: Int,
        context: Context
    ) {

        // A pageType of 0 gets a fixed 80dp top margin, and any other pageType gets a margin
        // scaled from the screen height instead.
        if (item.pageType == 0) {
            binding.imageView.setMargins(topMargin = ScreenUtils.dp2px(80))

        } else {
            // The margin is truncated by toInt. For example, on a 1000px-tall screen a pageTypeArt
            // of 0 gives 159.1512, so 159px, and any other value gives 185.6764, so 185px.
            if (item.pageTypeArt == 0) {
                binding.imageView.setMargins(topMargin = (ScreenUtils.getScreenHeight() * 0.1591512F).toInt())
            } else {
                binding.imageView.setMargins(topMargin = (ScreenUtils.getScreenHeight() * 0.1856764F).toInt())

            }
        }

        // The style index is the constant 0, so the background does not change with either page
        // flag.
        binding.imageView.setBackgroundResource(EmptyStyleProvider.getStyle(0))

    }

    /**
     * Left empty because the placeholder needs no click handler or other holder-level setup.
     */
    override fun bindBinding(
        binding: FragMyArtContentEmptyBinding,
        holder: BindingViewHolder<FragMyArtContentEmptyBinding, MyArtDataEmpty>,
        context: Context
    ) {

    }
}
