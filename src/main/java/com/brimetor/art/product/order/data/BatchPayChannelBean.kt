/*
 * Serializable payment channel option with a name, pay type and batch limit.
 */
package com.brimetor.art.product.order.data

import java.io.Serializable

data class BatchPayChannelBean(
    val name:String? = null,//支付渠道名称
    val payType:Int? = -1,//支付渠道类型
    val maxNum:Int? = 0,//最大批量解锁份数
) : Serializable
