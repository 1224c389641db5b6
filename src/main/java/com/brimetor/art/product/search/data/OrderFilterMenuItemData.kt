/*
 * Serializable filter group holding a key, name, integer choice type and nullable list of options.
 */
package com.brimetor.art.product.search.data

import java.io.Serializable

data class OrderFilterMenuItemData(
    var paramTypeKey: String? = null,
    var paramTypeName: String? = null,
    var paramChoiceType: Int? = null,
    var paramValues: MutableList<OrderFilterMenuChildData>? = null
): Serializable
