package com.brimetor.art.x5.web.jsbridge.beans

import java.io.Serializable

/**
 * Result of a sale made in a web page.
 */
data class JsSaleResultBean<T>(
    var data: T? = null,
) : Serializable {

    data class ProductDataBean(
        var orderId: String? = null,
    ) : Serializable

    /**
     * orderIds holds the order of a single box; num is how many boxes were bought.
     */
    data class PelnoVelDataBean(
        var orderIds: String? = null,
        var num: Int = 0,
    ) : Serializable
}
