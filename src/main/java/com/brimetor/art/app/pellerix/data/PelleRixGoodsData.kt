/*
 * Holds one goods item's album, identity, price and sale fields as a serializable value.
 */
package com.brimetor.art.app.pellerix.data

import java.io.Serializable

/**
 * Every field defaults to null; only marketTypeLocal, onSaleTime and systemTime are var, so they
 * can change after construction.
 */
data class PelleRixGoodsData(
    var marketTypeLocal:String? = null,//本地状态
    val albumId:String? = null,
    val albumName:String? = null,
    val albumType:Int? = null,
    val gId:String? = null,
    val gName:String? = null,
    val priceCny:String? = null,
    val gIdentifier:String? = null,//标识符
    val gIssueNum:Int? = null,
    val onSale:Int? = null,
    val thumbPic:String? = null,
    var onSaleTime:Long? = null,
    var systemTime:Long? = null,
    val diamondType:Int? = null
) : Serializable
