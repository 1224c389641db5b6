/*
 * Serializable holder for a nullable list of classify entries.
 */
package com.brimetor.art.product.goods.data

import java.io.Serializable

data class ClassifyAllListData(
    var list : List<ClassifyInfoBean>? = null
)  : Serializable
