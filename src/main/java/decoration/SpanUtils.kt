package decoration

import androidx.recyclerview.widget.RecyclerView
import app.ui.list2.EmptyItemInfo
import app.ui.list2.FooterData
import multitype.MultiTypeAdapter

/**
 * Grid span helpers: the list adapters' own rows (the load-more footer and the empty item) fill the
 * whole row; every other item takes one cell.
 */
object SpanUtils {

    @JvmStatic
    fun isFullSpan(adapter: RecyclerView.Adapter<*>, position: Int): Boolean {
        val items = (adapter as? MultiTypeAdapter)?.items ?: return false
        val item = items.getOrNull(position) ?: return false
        return item is FooterData || item is EmptyItemInfo
    }
}

fun RecyclerView.Adapter<*>.isFullSpan(position: Int): Boolean = SpanUtils.isFullSpan(this, position)
