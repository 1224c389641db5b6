/*
 * Builds the open wallet parameters for a pay channel, runs openWalletAnyInfo through launchIO,
 * then logs the returned value and posts it to openWalletResult as a success.
 */
package com.brimetor.art.product.trade.viewmodel

import com.syrovio.commonmodule.ext.launchIO
import app.util2.LogUtils
import request.RequestParams
import result.ApiResult

suspend fun openWalletRequest(payChannel: String?,model: TradeViewModel) {
     val params =RequestParams.create()
     // payChannel is assigned even when it is null, and platformType is always android.
     params["payChannel"] = payChannel
     params["platformType"] = "android"
     launchIO { openWalletAnyInfo(params) }.apply {
          LogUtils.debugWithTag("TradeViewModel","请求开通钱包或代开收银台接口成功："+this)
          model.openWalletResult.value =ApiResult.Success(this)
     }
}
