/*
 * Wraps a nullable list of banner entries in a serializable holder.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

data class HomeTopBannerData(
    val banner: List<HomeTopBannerList>? = null
) : Serializable
