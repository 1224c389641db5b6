/*
 * Builds the continue-pay request map, calls the trade service through launchIO, logs the answer
 * and publishes it to payOrderResult wrapped in ApiResult.Success.
 */
package com.brimetor.art.product.trade.viewmodel

import app.util3.debugLog
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.product.trade.service.TradeServiceManager
import result.ApiResult

/**
 * 请求订单支付接口
 */
suspend fun TradeViewModel.payOrderRequest(orderId: String?, payChannel: Int?) {
    val map = mutableMapOf<String, Any>()
    // A null id or channel is sent as an empty string, not left out of the map.
    map["orderId"] = orderId ?: ""
    map["payChannel"] = payChannel ?: ""

    val answer = launchIO {
        TradeServiceManager.instance.orderContinuePay(map)
    }
    debugLog("TradeViewModel", "请求订单支付接口成功：" + answer)
    payOrderResult.setValue(ApiResult.Success(answer))
}
