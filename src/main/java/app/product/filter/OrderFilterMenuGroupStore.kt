/*
 * Declares a store that updates filter items by group key and selection flag, then returns them
 * grouped by key.
 */
package app.product.filter

import com.brimetor.art.product.search.data.OrderFilterMenuChildData

interface OrderFilterMenuGroupStore {

    fun updateGroupItem(groupKey: String, groupSelected: Boolean, item: OrderFilterMenuChildData?)

    fun getGroupedItems(): Map<String, List<OrderFilterMenuChildData>?>?
}
