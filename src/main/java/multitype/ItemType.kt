/*
 * Binds an item class to its delegate and linker, forming one entry that TypeRegistry stores.
 */
package multitype

import androidx.recyclerview.widget.RecyclerView

/**
 * Type 数据类型
 * @param T Data SourceType
 */
data class ItemType<T : Any>(
    val clazz: Class<out T>,
    val delegate: ItemViewDelegate<T, out RecyclerView.ViewHolder>,
    val linker: Linker<T>
) {
    override fun toString(): String {
        return "Type(clazz=$clazz, delegate=$delegate, linker=$linker)"
    }
}
