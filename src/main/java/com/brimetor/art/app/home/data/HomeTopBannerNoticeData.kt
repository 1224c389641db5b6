/*
 * Pairs banner data with notice data, and either side may be null.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

data class HomeTopBannerNoticeData(
    val bannerData: HomeTopBannerData? = null,
    val noticeData: HomeTopNoticeData? = null
) : Serializable
