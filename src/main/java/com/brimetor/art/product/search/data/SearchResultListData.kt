/*
 * Serializable search result row in which every field is nullable and defaults to null, so a row
 * with only some fields set still constructs.
 */
package com.brimetor.art.product.search.data

import java.io.Serializable

/**
 * Only pageType and isFocus are var and can change after construction, while the rest are fixed.
 */
data class SearchResultListData(
    var pageType: Int? = null, //展示类型

    val albumId: Long? = null,
    val albumType: Int? = null,
    val albumName: String? = null,
    val priceCny: String? = null,
    val price: String? = null,
    val issueNum: String? = null,
    val soldNum: String? = null,
    val rarity: String? = null,
    val thumbPic: String? = null,
    val onSale: Int? = null,
    val gId: String? = null,
    val gName: String? = null,
    val sellNum: String? = null,
    val star: Int? = null,
    var isFocus: Int? = null
): Serializable
