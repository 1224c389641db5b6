package com.brimetor.art.base.beans

import java.io.Serializable

/**
 * @param openNum 用户未开盲盒数(-1表示未请求成功)
 */
data class MyArtOpenBlindNumData(
    val albumId: String? = null,
    val openNum: Int = -1
): Serializable
