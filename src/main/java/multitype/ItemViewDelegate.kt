/*
 * Base for per-type view creation and binding; only the module can set adapter, and the open hooks
 * default to doing nothing, a full rebind, no stable id, and no recovery from failed recycling.
 */
package multitype

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewDelegate<T : Any, VH : RecyclerView.ViewHolder> {

    /**
     * 关联MultiTypeAdapter
     */
    var adapter: MultiTypeAdapter? = null
        internal set

    /**
     * Throws IllegalStateException while adapter is still null.
     */
    fun requireAdapter(): MultiTypeAdapter {
        return checkNotNull(adapter) {
            "This $this has not been attached to MultiTypeAdapter yet. " +
                    "You should not call the method before registering the delegate."
        }
    }

    abstract fun createViewHolder(context: Context, parent: ViewGroup): VH

    abstract fun bindViewHolder(holder: VH, item: T)

    /**
     * Payloads are ignored by default, so this does a full bind.
     */
    open fun bindWithPayloads(holder: VH, item: T, payloads: List<Any>) {
        bindViewHolder(holder, item)
    }

    /**
     * Returns -1L for every item unless overridden.
     */
    open fun getItemId(item: T) = -1L

    open fun onViewRecycled(holder: VH) {
    }

    open fun onFailedToRecycleView(holder: VH): Boolean {
        return false
    }

    open fun onViewAttachedToWindow(holder: VH) {
    }

    open fun onViewDetachedFromWindow(holder: VH) {
    }
}
