/*
 * Has the same shape as HomeActivitiesListData, but its nullable mutable list holds
 * ArtGoodsDetailData records.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

data class HomeArtListData(
    val hashNext: Int? = null,
    val list : MutableList<ArtGoodsDetailData>? = null,
): Serializable
