/*
 * Serializable page of goods detail entries plus a hashNext value, both null by default.
 */
package com.brimetor.art.product.goods.data

import java.io.Serializable

data class GoodsListData(
    val hashNext: Int? = null,
    val list: List<GoodsListDetailData>? = null
):Serializable
