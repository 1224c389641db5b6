package com.tencent.liteav.kit.superplayer

import java.io.Serializable

/**
 * A VOD file by id, with the server's play signature for it.
 */
data class TecSuperPlayerVideoId(
    @JvmField var fileId: String? = null,
    @JvmField var pSign: String? = null
) : Serializable
