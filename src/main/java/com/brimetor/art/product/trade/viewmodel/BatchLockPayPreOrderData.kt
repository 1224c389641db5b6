/*
 * Asks the trade service for a batch lock pay pre-order and returns its string result.
 */
package com.brimetor.art.product.trade.viewmodel

import com.brimetor.art.product.trade.service.TradeServiceManager

suspend fun batchLockPayPreOrderData(geeTestParams: Map<String, Any>,params: Map<String, Any>): String {
     return TradeServiceManager.instance.createBatchLockPayPreOrder(geeTestParams,params)
}
