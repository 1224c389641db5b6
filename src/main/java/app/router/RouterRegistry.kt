/*
 * Shared flat list gathering route entries appended from RouteConfig objects.
 */
package app.router

import app.route.RouteItem

object RouterRegistry {
    val items = mutableListOf<RouteItem>()

    fun addItems(item: RouteConfig) {
        items.addAll(item.items)
    }
}
