/*
 * Base list item delegate that, on the first bind, finds the Fragment hosting the list and
 * registers itself as an observer of that Fragment's lifecycle. bindViewHolder stores the item on
 * the holder. It first tries the adapter's fragment when the adapter is a ListRecyclerAdapter, and
 * otherwise posts a lookup from the item view. The attached flag limits bindFragment to one call
 * per delegate, and a cached fragment stops later binds from searching again.
 */
package com.syrovio.basemodule.ui.recyclerview

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.viewbinding.ViewBinding
import app.ui.list.BindingViewHolder
import app.ui.list.ListRecyclerAdapter
import app.util3.debugLog
import multitype.ItemViewDelegate
import com.syrovio.basemodule.utils.findFragmentForView

/**
 * 列表项代理，首次绑定时查找所在 Fragment 并注册其生命周期
 */
abstract class DefaultItemViewDelegate<T : Any, VB: ViewBinding,VH: BindingViewHolder<VB,T>> :
    ItemViewDelegate<T, VH>(), DefaultLifecycleObserver {
    var fragment:Fragment? = null
    /**
     * Overrides should call super or add the observer themselves; otherwise lifecycle callbacks
     * such as onDestroy never reach this delegate.
     */
    open fun bindFragment(fg: Fragment,holder: VH,item:T){
        fg.lifecycle.addObserver(this)
    }
    /**
     * Set before bindFragment is called, so the direct path and the posted lookup cannot both
     * register.
     */
    var attached = false
    override fun bindViewHolder(holder: VH, item: T) {
           holder.data = item
        // Once a fragment is cached, later binds only store the item; if both lookups fail it
        // stays null and the next bind searches again.
        if (fragment == null) {
            val view = holder.itemView
            if (fragment != null) {
                debugLog("DefaultItemView", fragment.toString())
            } else {
                when (val adapter = adapter) {
                    is ListRecyclerAdapter -> {
                        val multiAdapter = adapter as ListRecyclerAdapter
                        fragment = multiAdapter.fragment
                    }
                }
                val  fg = fragment
                if (fg !=null) {
                    debugLog("DefaultItemView", "view: $fg")
                    if (!attached) {
                        attached = true
                        bindFragment(fg,holder, item)
                    }
                }
                if (!attached) {
                    // 适配器未提供 Fragment 时，等视图挂载后再从视图查找
                    view.post {
                        fragment = view.findFragmentForView()
                        val fg2 = fragment
                        if (fg2 != null) {
                            debugLog("DefaultItemView", "view: $fg2")
                            if (!attached) {
                                attached = true
                                bindFragment(fg2, holder, item)
                            }
                        }
                    }
                }
            }
        }
    }


}
