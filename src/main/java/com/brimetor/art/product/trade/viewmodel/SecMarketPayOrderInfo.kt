/*
 * Creates a SecMarket pay order through the trade service and returns the resulting
 * PreOrderPayInfoBean.
 */
package com.brimetor.art.product.trade.viewmodel

import com.brimetor.art.product.trade.data.PreOrderPayInfoBean
import com.brimetor.art.product.trade.service.TradeServiceManager

suspend fun secMarketPayOrderInfo(geeTestParams: Map<String, Any>,params: Map<String, Any>): PreOrderPayInfoBean {
       return TradeServiceManager.instance.createSecMarketPayOrder(geeTestParams,params)
}
