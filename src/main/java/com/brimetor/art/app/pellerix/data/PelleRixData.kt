package com.brimetor.art.app.pellerix.data

import java.io.Serializable

/**
 * 差异化数据
 */
data class PelleRixData(
    var albumType: Int = 1,
    // 系列ID
    val albumId: String? = null,
    // 系列APP图片
    val albumAppPic: String? = null,
    // 系列方图
    val albumSquarePic: String? = null,
    // 系列名称
    val albumName: String? = null,
    // 品牌ID
    val brandId: Long? = null,
    var gIssueNum: Int? = null,
    val issueNum: Int? = null,
    // 售出数
    val soldNum: Int? = null,
    val isFocus: Int? = null,
    // 星级
    val star: Int? = null,
    val pointPrice: String? = null,
    val diamondType: Int? = null,
    // 系列批量购买数
    val pointBatchBuy: Int? = null,
    // 单商品单次买入上线
    val maxBuyCount: Int? = null,
    // 商品ID
    val gId: String? = null,
    // 商品标识
    val gIdentifier: String? = null,
    // 是否已经上架
    val onSale: Int? = null,
    // 售卖时间
    val onSaleTime: Long? = null,
    // 系统当前时间
    val systemTime: Long? = null,
    val priceCny: String? = null,
    val isEntity: Int? = null,
    // 批量锁寄的数量
    val batchLockNum: Int? = null
) : Serializable
