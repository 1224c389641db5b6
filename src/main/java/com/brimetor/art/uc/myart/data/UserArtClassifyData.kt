/*
 * Pairs a nullable nftType integer with a nullable imgUrl string in one Serializable value.
 */
package com.brimetor.art.uc.myart.data

import java.io.Serializable

data class UserArtClassifyData(
    val nftType: Int? = null,
    val imgUrl: String? = null,
) : Serializable
