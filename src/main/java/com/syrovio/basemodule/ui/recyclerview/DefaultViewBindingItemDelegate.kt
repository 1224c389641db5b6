/*
 * Delegate that builds view holders from a ViewBinding inflate function and routes binding work to
 * two subclass hooks. createViewHolder inflates without attaching to the parent, applies the
 * full-span setting, then calls bindBinding once per holder. bindViewHolder runs the parent's
 * fragment lookup before bindItem fills in the item. Only the most recently created binding is
 * kept, and it is cleared when the observed lifecycle reaches onDestroy.
 */
package com.syrovio.basemodule.ui.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.ui.list.BindingViewHolder
import app.util3.setFullSpan

abstract  class DefaultViewBindingItemDelegate<T : Any,VB: ViewBinding>(private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,private val isFullSpan: Boolean?= true) : DefaultItemViewDelegate<T,VB, BindingViewHolder<VB,T>>() {
    private var _binding: ViewBinding? = null
    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<VB, T> {
          val inflater = LayoutInflater.from(context)
           val binding = inflate.invoke(inflater,parent,false)
           _binding = binding
         val root = binding.root
         setFullSpan(root, isFullSpan)
        val holder = BindingViewHolder<VB, T>(binding)
        bindBinding(binding, holder,holder.itemView.context)
        return holder
    }

    /**
     * Reports whether a holder has been created since construction or since the last onDestroy.
     */
    val hasBinding : Boolean
    get() =  _binding!= null

    // 生命周期回调时释放 binding
    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultItemViewDelegate>.onDestroy(owner)
        _binding = null
    }


    override fun bindViewHolder(holder: BindingViewHolder<VB, T>, item: T) {
        super.bindViewHolder(holder, item)
        bindItem(holder.binding,item,holder.bindingAdapterPosition,holder.itemView.context)
    }

    abstract fun bindBinding(binding: VB, holder: BindingViewHolder<VB, T>, context: Context)

    abstract fun bindItem(binding: VB, item: T,position:Int, context: Context)



}
