package com.brimetor.art.app.alveria.data

import java.io.Serializable

/**
 * 微信云开发网关配置数据
 */
data class AlveRiaConfigData(
    val wxGateWayFalg: Boolean? = null // 微信端网关开关
) : Serializable
