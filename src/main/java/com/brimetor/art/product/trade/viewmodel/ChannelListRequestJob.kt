/*
 * Builds the channel list request parameters, runs channelListInfo through launchIO, then logs the
 * value launchIO returns as JSON and posts it to channelListResult as a success.
 */
package com.brimetor.art.product.trade.viewmodel

import com.syrovio.commonmodule.ext.launchIO
import app.util2.JsonUtils
import app.util2.LogUtils
import result.ApiResult

suspend fun channelListRequestJob(isSecMarket:Boolean?,gId:String?, model:TradeViewModel) {
      val params = mutableMapOf<String, Any>()
      // A null isSecMarket counts as false, so it sends 0.
      params["type"] = if (isSecMarket == true) 1 else 0//0：一级市场，1：二级市场
      // A null gId is sent as an empty string.
      params["gId"] = gId?:""
      launchIO { channelListInfo(params) }.apply {
            LogUtils.debugWithTag("TradeViewModel","请求支付通道列表接口成功："+JsonUtils.toJsonString(this))
            model.channelListResult.value =ApiResult.Success(this)
      }
}
