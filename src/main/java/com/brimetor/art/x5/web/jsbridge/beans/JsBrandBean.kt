package com.brimetor.art.x5.web.jsbridge.beans

import java.io.Serializable

/**
 * Brand page to open.
 */
data class JsBrandBean(
    var brandId: String? = null,
) : Serializable
