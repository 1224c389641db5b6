/*
 * A serializable holder for an optional orderId.
 */
package com.brimetor.art.x5.web.jsbridge.beans

import java.io.Serializable

data class GameOrderBean(
    var orderId: String? = null,
) : Serializable
