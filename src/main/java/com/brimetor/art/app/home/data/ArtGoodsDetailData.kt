/*
 * Holds one artwork goods record as a Java-serializable data class. Every property has a default,
 * so an instance can be built from any subset of values.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

data class ArtGoodsDetailData(
    var localItemId: Int? = null,
    var localFirstItem: Boolean = false,
    var localPageType: Int = 0,
    var localData: Boolean = false,
    val albumId: Long? = null,
    val albumType: Int? = null,
    val albumName: String? = null,
    val authorName: String? = null,
    val price: String? = null,
    val priceCny: String? = null,
    var onSale: Int? = null,
    val gType: Int? = null,
    val gId: Long? = null,
    val onSaleTime: Long? = null,
    val authorHeadImage: String? = null,
    val time: Long? = null,
    val thumbPic: String? = null,
    val sellLimit: Int? = null,
    val issueNum: Int? = null,
    val id: Long? = null,
    val name: String? = null,
    val sellNum: Int? = null,
    val soldOutNum: Int? = null,
    val coverPic: String? = null,
) : Serializable
