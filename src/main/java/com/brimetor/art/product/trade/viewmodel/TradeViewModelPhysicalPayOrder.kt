/*
 * Creates a physical-goods payment order by passing params unchanged to the trade service and
 * returning its string result.
 */
package com.brimetor.art.product.trade.viewmodel

import com.brimetor.art.product.trade.service.TradeServiceManager

/**
 * 实物用户创建支付订单
 */
suspend fun physicalPayOrder(params: Map<String, Any>): String {
    return TradeServiceManager.instance.createPhysicalPayOrder(params)
}
