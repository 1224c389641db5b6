/*
 * A serializable aggregate of a media item's basic info, streaming info and audio/video type; the
 * three Any fields hold untyped data.
 */
package com.tencent.liteav.kit.superplayer.model.entity

import java.io.Serializable

data class MediaDTO(
    var basicInfo: BasicInfoDTO? = null,
    var streamingInfo: StreamingInfoDTO? = null,
    var audioVideoType: String? = null,
    var originalInfo: Any? = null,
    var transcodeInfo: Any? = null,
    var ghostWatermarkInfo: Any? = null) : Serializable
