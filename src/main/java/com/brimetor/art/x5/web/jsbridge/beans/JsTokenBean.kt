package com.brimetor.art.x5.web.jsbridge.beans

import java.io.Serializable

/**
 * Token request; isOpenLogin asks for the login page when logged out.
 */
data class JsTokenBean(
    var isOpenLogin: Boolean = false,
) : Serializable
