/*
 * A serializable holder for a media item's name, size, duration, cover URL and description.
 */
package com.tencent.liteav.kit.superplayer.model.entity

import java.io.Serializable

data class BasicInfoDTO(
    var name: String? = null,
    var size: Int? = 0,
    var duration: Int? = 0,
    var coverUrl: String? = null,
    var description: String? = null) : Serializable
