/*
 * Declares a store that collects nullable filter menu child items and returns them as a list.
 */
package app.product.filter

import com.brimetor.art.product.search.data.OrderFilterMenuChildData

interface OrderFilterMenuChildStore {

    fun addItem(item: OrderFilterMenuChildData?)

    fun getItems(): List<OrderFilterMenuChildData?>?
}
