/*
 * Serializable classify entry whose fields are all nullable and default to null.
 */
package com.brimetor.art.product.goods.data

import java.io.Serializable

data class ClassifyInfoBean(
    var id : String? = null,
    var classifyName : String? = null,
    var status : Int? = null
)  : Serializable
