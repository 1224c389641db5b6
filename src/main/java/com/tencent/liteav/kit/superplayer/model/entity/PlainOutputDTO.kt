/*
 * Output with a type, URL and optional list of SubStreamsDTO entries.
 */
package com.tencent.liteav.kit.superplayer.model.entity

import java.io.Serializable

data class PlainOutputDTO(
    var type: String? = null,
    var url: String? = null,
    var subStreams: List<SubStreamsDTO>? = null
): Serializable
