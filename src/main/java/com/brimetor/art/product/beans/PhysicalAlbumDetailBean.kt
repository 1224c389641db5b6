/*
 * Holds product detail values read from JSON with fastjson, one property per key, and implements
 * Serializable so instances can go through Java serialization.
 */
package com.brimetor.art.product.beans

import com.alibaba.fastjson.annotation.JSONField as JsonName
import java.io.Serializable

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor. Annotated
 * strings default to empty and annotated numbers to 0. The unannotated trailing properties default
 * to null. diamondType is the only non-nullable property.
 */
data class PhysicalAlbumDetailBean(
    @JsonName(name = "id")
    val id: String? = "",
    @JsonName(name = "gDetailUrls")
    val gDetailUrls: String? = "",
    @JsonName(name = "gUrls")
    val gUrls: List<GUrlsDTO>? = null,
    @JsonName(name = "orderPic")
    val orderPic: String? = "",
    @JsonName(name = "price")
    val price: String? = "",
    @JsonName(name = "name")
    val name: String? = "",
    @JsonName(name = "saleNum")
    val saleNum: Int? = 0,
    @JsonName(name = "totalNum")
    val totalNum: Int? = 0,
    @JsonName(name = "buyFlag")
    val buyFlag: Int? = 0,
    @JsonName(name = "remainingNum")
    val remainingNum: Int? = 0,
    @JsonName(name = "startTime")
    val startTime: Long? = 0,
    @JsonName(name = "canBuyNum")
    val canBuyNum: Int? = 0,
    @JsonName(name = "diamondType")
    val diamondType: Int = 0,

    val currencyType: Int? = null,
    val freight: String? = null,
    val cashPrice: String? = null,
    val pointPrice: String? = null,
    val whiteUserPrompt: String? = null,
    val buyType: Int? = null,
    val infoTitle: String? = null,
    val infoContent: String? = null,
) : Serializable
