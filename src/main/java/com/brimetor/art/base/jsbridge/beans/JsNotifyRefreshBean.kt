package com.brimetor.art.base.jsbridge.beans

import java.io.Serializable

/**
 * 通知原生刷新bean
 */
data class JsNotifyRefreshBean(
    var refreshPageType: Int? = null,
    var albumId: String? = null,
) : Serializable
