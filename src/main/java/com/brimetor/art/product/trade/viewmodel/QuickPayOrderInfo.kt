/*
 * Creates a quick pay order through the trade service, forwarding both parameter maps and
 * returning the pre-order pay info.
 */
package com.brimetor.art.product.trade.viewmodel

import com.brimetor.art.product.trade.data.PreOrderPayInfoBean
import com.brimetor.art.product.trade.service.TradeServiceManager

suspend fun quickPayOrderInfo(geeTestParams: Map<String, Any>,params: Map<String, Any>): PreOrderPayInfoBean {
     return TradeServiceManager.instance.createQuickPayOrder(geeTestParams,params)
}
