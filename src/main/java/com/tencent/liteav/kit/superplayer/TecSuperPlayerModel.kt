package com.tencent.liteav.kit.superplayer

import java.io.Serializable

/**
 * What the super player plays: a VOD app id and the file in it.
 */
data class TecSuperPlayerModel(
    @JvmField var appId: Int = 0,
    @JvmField var videoId: TecSuperPlayerVideoId? = null
) : Serializable
