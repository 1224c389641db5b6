package com.brimetor.art.uc.myart.data

import java.io.Serializable

// 消息回调总线 返回数据
data class MyArtSearchCallbackData(
    val content: String? = null,// 输入数据
    val clickClearBtn: Boolean = false // 是否清楚输入内容
) : Serializable
