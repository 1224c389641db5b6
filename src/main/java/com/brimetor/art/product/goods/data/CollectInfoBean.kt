/*
 * Serializable album record whose fields are all nullable and default to null when absent.
 */
package com.brimetor.art.product.goods.data

import java.io.Serializable

data class CollectInfoBean(
    var albumId : String? = null,
    var albumName : String? = null,
    var albumType : Int? = null,
    var authorId : String? = null,
    var authorName : String? = null,
    var isBurn : Int? = null,  //是否销毁
    var issueNum : Int? = null,  //发行数量
    var onSellNum : Int? = null,  //上架数量
    var price : String? = null,
    var soldNum : Int? = null,  //销量
    var thumbPic : String? = null  //封面

) : Serializable
