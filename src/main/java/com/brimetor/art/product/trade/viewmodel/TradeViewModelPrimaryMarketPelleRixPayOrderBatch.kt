/*
 * Creates one payment order covering different primary-market digital albums by passing
 * geeTestParams and params unchanged to the trade service and returning its PreOrderPayInfoBean.
 */
package com.brimetor.art.product.trade.viewmodel

import com.brimetor.art.product.trade.data.PreOrderPayInfoBean
import com.brimetor.art.product.trade.service.TradeServiceManager

/**
 * 一级市场不同数字专辑创建支付订单
 */
suspend fun primaryMarketPelleRixPayOrderBatch(
        geeTestParams: Map<String, Any>,
        params: Map<String, Any>
): PreOrderPayInfoBean {

    return TradeServiceManager.instance.createPrimaryMarketPelleRixPayOrderBatch(geeTestParams, params)
}
