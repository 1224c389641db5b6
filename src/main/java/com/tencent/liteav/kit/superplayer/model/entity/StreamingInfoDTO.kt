/*
 * Wraps one optional PlainOutputDTO, which is null when the constructor omits it.
 */
package com.tencent.liteav.kit.superplayer.model.entity

import java.io.Serializable

data class StreamingInfoDTO(
    var plainOutput: PlainOutputDTO? = null
): Serializable
