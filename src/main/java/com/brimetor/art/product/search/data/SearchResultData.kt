/*
 * One serializable page of results, holding a nullable list plus an integer hashNext.
 */
package com.brimetor.art.product.search.data

import java.io.Serializable

data class SearchResultData(
    val hashNext: Int? = null,
    val list: MutableList<SearchResultListData>? = null
): Serializable
