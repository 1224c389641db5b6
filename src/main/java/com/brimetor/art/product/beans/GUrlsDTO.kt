/*
 * Describes one media resource: id, type, url, videoUrl, width, height, size and play mode. Each
 * field is bound by fastjson's JSONField to a key of the same name, and the class is Serializable.
 */
package com.brimetor.art.product.beans

import com.alibaba.fastjson.annotation.JSONField as FieldName
import java.io.Serializable

/**
 * Strings default to empty and numbers to 0 rather than null, though every type stays nullable.
 */
data class GUrlsDTO(
    @FieldName(name = "id")
    val id: String? = "", // 资源id
    @FieldName(name = "type")
    val type: String? = "",
    @FieldName(name = "url")
    val url: String? = "", // 资源url
    @FieldName(name = "videoUrl")
    val videoUrl: String? = "",
    @FieldName(name = "width")
    val width: Int? = 0, // 宽
    @FieldName(name = "height")
    val height: Int? = 0, // 高
    @FieldName(name = "size")
    val size: Int? = 0, // 大小
    @FieldName(name = "mediaPlayMode")
    val mediaPlayMode: Int? = 0,
):Serializable
