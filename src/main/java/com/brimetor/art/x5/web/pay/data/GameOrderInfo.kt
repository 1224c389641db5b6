/*
 * Serializable result of checkOrderRequest; every field is nullable and defaults to null.
 */
package com.brimetor.art.x5.web.pay.data

import java.io.Serializable

data class GameOrderInfo(
    val operateType: Int? = null,
    val operateInfo: String? = null,
    val userPoint: Int? = null,
    val type: Int? = null,


    ) :  Serializable
