/*
 * A serializable holder with the same shape as ClassifyAllListData: a nullable classify list.
 */
package com.brimetor.art.product.goods.data

import java.io.Serializable

data class ClassifyUserListData(
    var list : List<ClassifyInfoBean>? = null
)  : Serializable
