/*
 * Passes the open wallet parameters to the trade service and returns its string reply.
 */
package com.brimetor.art.product.trade.viewmodel

import com.brimetor.art.product.trade.service.TradeServiceManager

suspend fun openWalletAnyInfo(params: MutableMap<String, Any>): String {
 return TradeServiceManager.instance.openWallet(params)
}
