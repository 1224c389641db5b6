package com.brimetor.art.product.trade.data

import java.io.Serializable

/**
 * 下单拿到的实体
 */
data class PreOrderPayInfoBean(
    var orderId: String? = null,
    var orderStr: String? = null,
    var payChannel: Int? = null
): Serializable
