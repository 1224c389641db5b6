/*
 * Serializable order list tab with a display name and type code.
 */
package com.brimetor.art.product.order.data

import java.io.Serializable

data class OrderListTabBean(
    val name:String? = null,
    val type:Int? = -1,
) : Serializable
