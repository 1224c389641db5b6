/*
 * Shows one image per string item. Each string is turned into an image URL by `ImageUrlUtils` and
 * loaded into the row's image view by `ImageLoader`. The view holder needs no setup, so all the
 * work happens per item.
 */
package com.brimetor.art.uc.myart.item

import android.annotation.SuppressLint
import android.content.Context
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.uc.databinding.FragItemMyArtEmpowerItemBinding
import app.image2.ImageLoader
import app.ui.list.BindingViewHolder
import app.web.ImageUrlUtils

class MyArtContentEmpowerItem :
    DefaultViewBindingItemDelegate<String, FragItemMyArtEmpowerItemBinding>(
        FragItemMyArtEmpowerItemBinding::inflate
    ) {
    override fun bindBinding(
        binding: FragItemMyArtEmpowerItemBinding,
        holder: BindingViewHolder<FragItemMyArtEmpowerItemBinding, String>,
        context: Context
    ) {
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        binding: FragItemMyArtEmpowerItemBinding,
        item: String,
        position: Int,
        context: Context
    ) {
        with(binding) {
            // The load runs on every bind, so a recycled row gets the image for its new string.
            ImageLoader.loadImage(imageView, ImageUrlUtils.toImageUrl(item))
        }
    }
}
