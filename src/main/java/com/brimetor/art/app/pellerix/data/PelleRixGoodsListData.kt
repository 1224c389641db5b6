/*
 * Wraps a list of goods items with an integer hashNext value, both nullable.
 */
package com.brimetor.art.app.pellerix.data

import java.io.Serializable

data class PelleRixGoodsListData(
    val hashNext:Int? = null,
    val list:List<PelleRixGoodsData>? = null,
) : Serializable
