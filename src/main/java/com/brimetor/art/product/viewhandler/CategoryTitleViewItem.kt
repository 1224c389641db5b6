/*
 * Binds a section title by putting the CharSequence item into titleText. It needs no per-holder
 * setup, so bindBinding is empty.
 */
package com.brimetor.art.product.viewhandler

import app.ui.list.BindingViewHolder
import android.content.Context
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.product.databinding.ViewCategoryTitleViewItemBinding

class CategoryTitleViewItem :
    DefaultViewBindingItemDelegate<CharSequence, ViewCategoryTitleViewItemBinding>(ViewCategoryTitleViewItemBinding::inflate) {

    override fun bindItem(
        binding: ViewCategoryTitleViewItemBinding,
        item: CharSequence,
        i: Int,
        context: Context
    ) {
        binding.titleText.text = item;
    }

    override fun bindBinding(
        binding: ViewCategoryTitleViewItemBinding,
        holder: BindingViewHolder<ViewCategoryTitleViewItemBinding, CharSequence>,
        context: Context
    ) {

    }

}
