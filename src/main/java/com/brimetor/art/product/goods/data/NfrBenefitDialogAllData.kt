/*
 * Top of a nested record chain, where benefitData holds shops and each shop holds items.
 */
package com.brimetor.art.product.goods.data

import java.io.Serializable

/**
 * Every field defaults to null, so the class can be built with no arguments.
 */
data class NfrBenefitDialogAllData(
    var goodsBenefitType: Int? = null,

    var goodsName: String? = null,

    var albumId: String? = null,

    var goodsId: String? = null,

    var gStatus: Int? = null,

    var gNum: String? = null,

    var priceCny: String? = null,

    val benefitData: NfrSingleBenefitData? = null
) : Serializable
