package com.brimetor.art.x5.web.jsbridge.beans

import java.io.Serializable

/**
 * Status bar style: 0 for dark text.
 */
data class JsStatusBarBean(
    var statusBarStyle: Int = 0,
) : Serializable
