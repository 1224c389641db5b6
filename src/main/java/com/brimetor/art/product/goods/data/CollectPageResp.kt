/*
 * Serializable page of album records; page counters default to 0 and the list to null.
 */
package com.brimetor.art.product.goods.data

import java.io.Serializable

data class CollectPageResp(
    var currPage : Int? = 0,
    val hashNext : Int? = 0,
    val list: List<CollectInfoBean>? = null,
    val pageSize : Int? = 0,
    val totalCount : Int? = 0,
    val totalPage : Int? = 0,
) : Serializable
