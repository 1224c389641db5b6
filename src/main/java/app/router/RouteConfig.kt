/*
 * Builds route entries, each configured by its closure and appended in call order.
 */
package app.router

import app.route.RouteItem

open class RouteConfig {
    val items = mutableListOf<RouteItem>()

    fun routerItem(closure: RouteItem.() -> Unit) {
        val item = RouteItem()
        item.closure()
        items.add(item)
    }
}
