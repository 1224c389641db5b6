/*
 * RecyclerView adapter whose view types are indexes into a TypeRegistry. A row's view type is the
 * index found for its class plus the offset its linker picks, so one class can span several
 * consecutive registrations. Creating, binding, item ids and the recycle and attach callbacks all
 * go to the delegate stored at that index. A row whose class has no registration makes
 * getItemViewType throw.
 */
package multitype

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose rows are plain objects; each row's class picks the
 * [ItemViewDelegate] registered for it, which creates and binds the row's holder.
 */
open class MultiTypeAdapter(
    open var items: List<Any> = emptyList(),
    open var types: TypeRegistry = MutableTypes()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Replaces the rows; the caller sends the change notice. */
    open fun updateItems(list: List<Any>) {
        items = list
    }

    fun <T : Any> register(clazz: Class<T>, delegate: ItemViewDelegate<T, *>) {
        @Suppress("UNCHECKED_CAST")
        register(ItemType(clazz, delegate as ItemViewDelegate<T, RecyclerView.ViewHolder>, ZeroLinker()))
    }

    fun <T : Any> register(type: ItemType<T>) {
        types.register(type)
        // Each delegate is given this adapter, so a delegate registered with two adapters keeps
        // only the later one.
        type.delegate.adapter = this
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = indexInTypesOf(position, items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        types.getType<Any>(viewType).delegate.createViewHolder(parent.context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The plain bind passes an empty payload list, so every bind goes through
        // bindWithPayloads.
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // The delegate is chosen by the holder's view type, which was fixed when the holder was
        // created.
        delegateOf(holder).bindWithPayloads(holder, items[position], payloads)
    }

    override fun getItemId(position: Int): Long =
        types.getType<Any>(getItemViewType(position)).delegate.let {
            @Suppress("UNCHECKED_CAST")
            (it as ItemViewDelegate<Any, RecyclerView.ViewHolder>).getItemId(items[position])
        }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegateOf(holder).onViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegateOf(holder).onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegateOf(holder).onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegateOf(holder).onViewDetachedFromWindow(holder)
    }

    @Suppress("UNCHECKED_CAST")
    private fun delegateOf(holder: RecyclerView.ViewHolder): ItemViewDelegate<Any, RecyclerView.ViewHolder> =
        types.getType<Any>(holder.itemViewType).delegate as ItemViewDelegate<Any, RecyclerView.ViewHolder>

    /** The type index for [item]: its class's registration, then its linker's choice among them. */
    protected fun indexInTypesOf(position: Int, item: Any): Int {
        val index = types.indexOfClass(item.javaClass)
        if (index == -1) {
            throw IllegalStateException("No delegate registered for ${item.javaClass.name}")
        }
        val linker = types.getType<Any>(index).linker
        // Example: a class registered at indexes 3 and 4 whose linker returns 1 for a row gives
        // view type 4, so that row uses the second delegate.
        return index + linker.link(position, item)
    }
}
