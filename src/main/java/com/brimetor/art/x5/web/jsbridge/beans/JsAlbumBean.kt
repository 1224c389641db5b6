package com.brimetor.art.x5.web.jsbridge.beans

import java.io.Serializable

/**
 * Album to open: type 1 is a seckill album.
 */
data class JsAlbumBean(
    var aid: String? = null,
    var gid: String? = null,
    var albumType: Int = 0,
    var type: Int = 0,
) : Serializable
