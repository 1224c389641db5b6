/*
 * Serializable record of one goods entry with ids, name, numbers, price and sale and buy status;
 * only goodsListType and issueNum can be reassigned.
 */
package com.brimetor.art.product.goods.data

import java.io.Serializable

/**
 * supportPanicBuy defaults to 0, and every other field defaults to null.
 */
data class GoodsListDetailData(
    // 是类型
    var goodsListType: Int? = null,
    val albumType: Int? = null,
    val albumId: Long? = null,
    val gId: Long? = null,
    val gName: String? = null,
    val gNum: String? = null,
    var issueNum: String? = null,
    val tokenId: String? = null,
    val gStatus: Int? = null,
    val onSale: Int? = null,
    val priceCny: String? = null,
    val isBuy: Int? = null,
    val receiveChannels: String? = null,
    val supportPanicBuy: Int? = 0
):Serializable
