/*
 * Serializable filter option pairing display text with an integer value.
 */
package com.brimetor.art.product.search.data

import java.io.Serializable

data class OrderFilterMenuChildData(
    var text: String? = null,

    var value: Int? = null
): Serializable
