package confirm

import com.brimetor.art.product.search.data.OrderFilterMenuChildData

/**
 * Hears the order filter drawer's confirm with the chosen items per filter key.
 */
fun interface FilterConfirmListener {
    fun onFilterConfirm(filterKeyMap: MutableMap<String, MutableList<OrderFilterMenuChildData>>)
}
