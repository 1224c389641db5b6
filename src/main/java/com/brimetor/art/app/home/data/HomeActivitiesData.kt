/*
 * Holds one serializable activity entry whose five text properties are all nullable and default to
 * null.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

data class HomeActivitiesData(
    val pictureUrl: String? = null,
    val newPic: String? = null,
    val title: String? = null,
    val content: String? = null,
    val jumpUrl: String? = null,
): Serializable
