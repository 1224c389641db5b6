package app.ui.grid

import app.ui.list2.EmptyItemInfo
import app.ui.list2.FooterData
import multitype.MultiTypeAdapter

/**
 * Which rows of a grid list take a whole row: the adapters' footer and empty-state rows.
 */
object SpanUtils {

    @JvmStatic
    fun isFullSpan(adapter: MultiTypeAdapter?, position: Int): Boolean {
        val item = adapter?.items?.getOrNull(position)
        return item is FooterData || item is EmptyItemInfo
    }
}
