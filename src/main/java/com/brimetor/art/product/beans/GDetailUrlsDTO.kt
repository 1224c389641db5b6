/*
 * Holds an image url with its width and height, mapped by fastjson to JSON keys of the same names.
 */
package com.brimetor.art.product.beans

import com.alibaba.fastjson.annotation.JSONField as FieldName
import java.io.Serializable

/**
 * Missing fields default to an empty string or 0.
 */
data class GDetailUrlsDTO(
    @FieldName(name = "url")
    val url: String? = "", // URL string
    @FieldName(name = "width")
    val width: Int? = 0, // 宽
    @FieldName(name = "height")
    val height: Int? = 0, // 高
):Serializable
