package com.brimetor.art.x5.web.jsbridge.beans

import java.io.Serializable

/**
 * Creator page to open.
 */
data class JsCreatorBean(
    var uid: String? = null,
) : Serializable
