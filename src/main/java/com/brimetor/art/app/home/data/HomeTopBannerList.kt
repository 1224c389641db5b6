/*
 * Describes one banner entry with image and link strings plus content identifiers.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

/**
 * Both integer fields default to 0 but still accept null.
 */
data class HomeTopBannerList(
    val url: String? = null,
    val picMobile: String? = null,
    val newPic: String? = null,
    val contentType: Int? = 0,
    val contentId: String? = null,
    val albumType: Int? = 0
) : Serializable
