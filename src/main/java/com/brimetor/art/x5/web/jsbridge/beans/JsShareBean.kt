package com.brimetor.art.x5.web.jsbridge.beans

import java.io.Serializable

/**
 * Share request. type 0: WeChat friend, 1: moments, 2: save the image.
 */
data class JsShareBean(
    var type: Int = 0,
    var title: String? = null,
    var content: String? = null,
    var url: String? = null,
    var base64Img: String? = null,
) : Serializable
