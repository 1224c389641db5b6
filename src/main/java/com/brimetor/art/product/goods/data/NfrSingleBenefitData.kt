/*
 * Middle link that holds the shop list; serializing it also serializes each nested shop and item
 * record.
 */
package com.brimetor.art.product.goods.data

import java.io.Serializable

data class NfrSingleBenefitData(
    val albumName: String? = null,
    val owner: Int? = null,
    val shops: List<NfrBenefitDialogData>? = null,
) : Serializable
