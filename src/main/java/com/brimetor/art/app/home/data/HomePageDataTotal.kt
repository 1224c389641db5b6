/*
 * Groups the home page's banner, notice and fixed-item lists and three boolean flags into one
 * serializable value.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

/**
 * Every list may be null, but the three flags are non-null and default to false.
 */
data class HomePageDataTotal(
    val banner: List<HomeTopBannerList>? = null,
    val notice: List<HomeTopNoticeList>? = null,
    val classifice: List<Any>? = null,
    val tblRecommendBannerList: List<HomeTopFixedData>? = null,
    val homePelnoVelTabFlag: Boolean = false,
    val homeArtAdvanceTabFlag: Boolean = false,
    val homeActivitiesTabFlag: Boolean = false
) : Serializable
