/*
 * Groups one shop's item records under a goods name; items and shopName are read-only.
 */
package com.brimetor.art.product.goods.data

import java.io.Serializable

data class NfrBenefitDialogData(
    var goodsName: String? = null,
    val items: List<NfrBenefitDialogListData>? = null,
    val shopName: String? = null,

    ) : Serializable
