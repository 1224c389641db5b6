package com.brimetor.art.x5.web.jsbridge.beans

import java.io.Serializable

/**
 * Points album or goods to open; type "1" is an album, "2" the exchange area.
 */
data class JsPointAlbumBean(
    var id: String? = null,
    var type: String? = null,
) : Serializable
