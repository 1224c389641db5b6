/*
 * Holds one benefit entry as nullable fields that all default to null, and is Serializable so an
 * instance can travel whole between components.
 */
package com.brimetor.art.uc.myart.data

import java.io.Serializable

/**
 * Only goodsId and isLocalData are var, so they can be set after construction; the other fields
 * are fixed.
 */
data class NfrBenefitListData(
    var goodsId: String? = null,
    var isLocalData: Boolean? = null,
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
