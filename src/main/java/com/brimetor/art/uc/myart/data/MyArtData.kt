/*
 * Holds one art-item record as a single serializable value with no behavior of its own. Every
 * constructor parameter has a default, so an empty instance can be built and filled in later. Most
 * fields are immutable nullable values, while a few, such as the local fields, totalNum and
 * isFocus, are var and can change after construction.
 */
package com.brimetor.art.uc.myart.data

import java.io.Serializable

/**
 * Generated equals, hashCode and copy include every constructor property, the mutable ones too, so
 * changing totalNum or isFocus changes equality. Java serialization needs every field value to be
 * serializable; that holds for the Strings, numbers and Booleans, and for empowerIcons only if its
 * List implementation is.
 */
data class MyArtData(
    var localArtClassifyType: Int = 0,
    var localPageType: Int = 0,
    var currentPageUserId: String = "",
    var localTotalNum: Int? = null,
    var periodType: Int? = null,
    var useUrl: String? = null,
    val preferentialStatus: Int? = null,
    val albumId: Long? = null,
    val albumType: Int? = null,
    val albumName: String? = null,
    val authorName: String? = null,
    val price: String? = null,
    val priceCny: String? = null,
    val onSale: Int? = null,
    val gType: Int? = null,
    val type: Int? = null,
    val gId: String? = null,
    val onSaleTime: Long? = null,
    val authorHeadImage: String? = null,
    val time: Long? = null,
    val thumbPic: String? = null,
    val sellLimit: Int? = null,
    val issueNum: Int? = null,
    var onSaleNum: Int? = null,
    var lockingNum: Int? = null,
    val synthesizingNum: Int? = null,
    val gNum: String? = null,
    var totalNum: Int? = null,
    val synthesis: Int? = null,
    val isBurn: Int? = null,
    val payChannel: Int? = null,
    val pointPrice: String? = null,
    var isFocus: Int? = null,
    val avgPrice: String? = null,
    val star: Int? = null,
    val activityTypeUrl: String? = null,
    val empowerIcons: List<String>? = null,
    val id: Long? = null,
    val name: String? = null,
    val sellNum: Int? = null,
    val soldOutNum: Int? = null,
    val coverPic: String? = null,
    val rarity: String? = null,
    val diamondType: Int? = null,
    val isImGroup: Boolean? = null,
    val imGroupId: String? = null,
    val isSyntheticRelate: Boolean? = null,
    val syntheticTagName: String? = null,
    val canCancleGid: Boolean? = null
) : Serializable
