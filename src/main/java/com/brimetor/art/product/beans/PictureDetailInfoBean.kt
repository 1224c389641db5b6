package com.brimetor.art.product.beans

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * A detail picture as the detailsPic JSON text holds it.
 */
data class PictureDetailInfoBean(
    @JSONField(name = "url")
    val url: String? = "",
    @JSONField(name = "type")
    val type: String? = "",
    @JSONField(name = "width")
    val width: Int? = 0, // 宽
    @JSONField(name = "height")
    val height: Int? = 0, // 高
    @JSONField(name = "size")
    val size: Int? = 0, // 大小
) : Serializable
