/*
 * One sub-stream with width, height, size and URL; numbers default to zero and strings to null.
 */
package com.tencent.liteav.kit.superplayer.model.entity

import java.io.Serializable

data class SubStreamsDTO(
    var type: String? = null,
    var width: Int? = 0,
    var height: Int? = 0,
    var resolutionName: String? = null,
    var size: Int? = 0,
    var url: String? = null
): Serializable
