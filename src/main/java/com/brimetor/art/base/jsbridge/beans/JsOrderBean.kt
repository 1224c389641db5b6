/*
 * Serializable holder for an order id, which is nullable and null by default.
 */
package com.brimetor.art.base.jsbridge.beans

import java.io.Serializable

data class JsOrderBean(
    var orderId: String? = null
) : Serializable
