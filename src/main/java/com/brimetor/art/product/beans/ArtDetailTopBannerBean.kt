/*
 * One banner media resource with its id, type, url, videoUrl, h3dUrl, size fields and play mode.
 */
package com.brimetor.art.product.beans

import java.io.Serializable

/**
 * Every field is nullable; the strings default to null and the Int fields to 0.
 */
data class ArtDetailTopBannerBean(
    val id: String? = null,//资源id
    val type: String? = null,
    val url: String? = null,//资源url
    val videoUrl: String? = null,
    val h3dUrl: String? = null,
    val width: Int? = 0,
    val height: Int? = 0,
    val size: Int? = 0,//大小
    val mediaPlayMode: Int? = 0
) : Serializable
