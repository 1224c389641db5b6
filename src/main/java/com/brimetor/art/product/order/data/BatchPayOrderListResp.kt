/*
 * Serializable batch pay response: an expiry time, the supported pay channels and the order
 * details.
 */
package com.brimetor.art.product.order.data

import com.brimetor.api.product.beans.OrderDetailInfoBean
import java.io.Serializable

data class BatchPayOrderListResp(
    val exTime:Long? = 0L,
    val channelRes:List<BatchPayChannelBean>? = null,//批量解锁支持的支付渠道列表
    val orderDetailRes:List<OrderDetailInfoBean>? = null,
) : Serializable
