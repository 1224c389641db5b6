/*
 * Creates a panic pay order through the trade service and returns its PreOrderPayInfoBean.
 */
package com.brimetor.art.product.trade.viewmodel

import com.brimetor.art.product.trade.data.PreOrderPayInfoBean
import com.brimetor.art.product.trade.service.TradeServiceManager

suspend fun panicPayOrderData(geeTestParams: Map<String, Any>,params: Map<String, Any>): PreOrderPayInfoBean {
     return TradeServiceManager.instance.createPanicPayOrder(geeTestParams,params)
}
