/*
 * Serializable goods entry: an id and two counts, each null by default.
 */
package com.brimetor.api.product.beans

import java.io.Serializable

data class OrderTargetGoodsNumData(val goodsId: String? = null,
                                val gNum: Int? = null,
                                val gIssueNum: Int? = null
) : Serializable {
}
