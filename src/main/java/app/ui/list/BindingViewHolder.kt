/*
 * Wraps a row's ViewBinding, whose root becomes the item view, and holds the row's optional data
 * item.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * @Description: 集成ViewBinding的ViewHolder
 */
open class BindingViewHolder<VB : ViewBinding, T>(
    val binding: VB
) : RecyclerView.ViewHolder(binding.root) {

    var data: T? = null
}
