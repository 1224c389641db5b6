/*
 * Serializable holder of focus, hot and classify codes plus a classify list, defaulting to zero or
 * null.
 */
package com.brimetor.art.product.goods.data

import java.io.Serializable

data class FocusRecommendGroupData(
    var focusHotCode: Int = 0,
    var focus: Int? = 0,
    var hot: Int? = 0,
    var classifyCode: Int? = 0,
    var classifyList: List<ClassifyInfoBean>? = null,
    var isUserClassifyData: Boolean? = null
) : Serializable
