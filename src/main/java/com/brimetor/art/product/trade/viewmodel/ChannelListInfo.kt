/*
 * Fetches the pay channel list from the trade service, using the caller's request parameters as
 * given.
 */
package com.brimetor.art.product.trade.viewmodel

import com.brimetor.api.product.beans.PayChannelInfoBean
import com.brimetor.art.product.trade.service.TradeServiceManager

suspend fun channelListInfo(params: MutableMap<String, Any>): List<PayChannelInfoBean>{
     return TradeServiceManager.instance.getPayChannelList(params)
}
