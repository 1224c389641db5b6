/*
 * Serializable pair of nullable focus and hot values, both defaulting to zero.
 */
package com.brimetor.art.product.goods.data

import java.io.Serializable

data class FocusRecommendStatusData(
    var focus: Int? = 0,
    var hot: Int? = 0
) : Serializable
