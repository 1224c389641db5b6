/*
 * Batch form of the primary-market digital-album payment order for several items; both maps go
 * unchanged to the service, whose PreOrderPayInfoBean is returned.
 */
package com.brimetor.art.product.trade.viewmodel

import com.brimetor.art.product.trade.data.PreOrderPayInfoBean
import com.brimetor.art.product.trade.service.TradeServiceManager

/**
 * 一级市场数字专辑创建支付订单--多个数据订单
 */
suspend fun primaryMarketPayOrderBatch(
        geeTestParams: Map<String, Any>,
        params: Map<String, Any>
): PreOrderPayInfoBean {

    return TradeServiceManager.instance.createPrimaryMarketPayOrderBatch(geeTestParams, params)
}
