package com.brimetor.art.x5.web.jsbridge.beans

import java.io.Serializable

/**
 * Face check started by a web page.
 */
data class JsRealNameCertBean(
    var certifyId: String? = null,
    var gatherFaceUrl: String? = null,
) : Serializable
