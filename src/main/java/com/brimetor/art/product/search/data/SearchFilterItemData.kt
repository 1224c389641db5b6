/*
 * Serializable filter entry with an id, content, and a selected flag that defaults to false.
 */
package com.brimetor.art.product.search.data

import java.io.Serializable

data class SearchFilterItemData(
    var selected: Boolean = false,
    var id: String? = null,
    var content: String? = null
): Serializable
