/*
 * Pairs a MyArtData list with an Int hashNext flag; both default to null.
 */
package com.brimetor.art.uc.myart.data

import java.io.Serializable

data class MyArtDataTotal (
    // 是否请求下一页
    val hashNext : Int? = null,
    val list: List<MyArtData>? = null
):Serializable
