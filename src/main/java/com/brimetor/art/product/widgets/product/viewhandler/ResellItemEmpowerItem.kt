/*
 * Binds each String item as an image: the string is turned into a URL by toImageUrl and loaded
 * into iconImage without circular cropping.
 */
package com.brimetor.art.product.widgets.product.viewhandler

import android.annotation.SuppressLint
import android.content.Context

import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.product.databinding.FragItemResellEmpowerItemBinding

import app.ui.list.BindingViewHolder

import app.web.toImageUrl

import app.image2.ImageLoader

class ResellItemEmpowerItem : DefaultViewBindingItemDelegate<String, FragItemResellEmpowerItemBinding>(FragItemResellEmpowerItemBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        binding: FragItemResellEmpowerItemBinding,
        item: String,
        position: Int,
        context: Context
    ) {
        // This runs on every bind, so a recycled holder gets a new load for its current item.
        ImageLoader.loadImage(binding.iconImage, toImageUrl(item), isCircle = false)
    }

    /**
     * Left empty, so a holder gets no one-time setup and everything happens in bindItem.
     */
    override fun bindBinding(
        binding: FragItemResellEmpowerItemBinding,
        holder: BindingViewHolder<FragItemResellEmpowerItemBinding, String>,
        context: Context
    ) {
    }
}
