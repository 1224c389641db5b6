/*
 * Leaf record of the chain, holding one shop item with its counts, start and end times as strings,
 * and status.
 */
package com.brimetor.art.product.goods.data

import java.io.Serializable

/**
 * goodsId and goodsBenefitType are var, so they can be set after construction; the other fields
 * are fixed.
 */
data class NfrBenefitDialogListData(
    var goodsId: String? = null,
    var goodsBenefitType: Int? = null,

    val id: String? = null,
    val shopId: String? = null,
    val shopAlbumId: String? = null,
    val preferentialName: String? = null,
    val preferentialInfo: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val status: Int? = null,
    val preferentialNumber: Int? = null,
    val leftNumber: Int? = null,
    val preferentialCycle: Int? = null,

    ) : Serializable
