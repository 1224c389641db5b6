/*
 * Requests a batch lock order from the trade service, passing both parameter maps through
 * unchanged.
 */
package com.brimetor.art.product.trade.viewmodel

import com.brimetor.art.product.trade.service.TradeServiceManager

suspend fun batchLockOrderInfo(geeTestParams: Map<String, Any>,params: Map<String, Any>): Any? {
     return TradeServiceManager.instance.createBatchLockOrder(geeTestParams,params)
}
