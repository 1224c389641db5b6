/*
 * Pairs album info with its goods list; either may be null.
 */
package com.brimetor.art.app.pellerix.data

import java.io.Serializable

data class PelleRixPageData(
    val albumInfo:PelleRixData? = null,
    val albumGoodsListInfo:PelleRixGoodsListData? = null
) : Serializable
