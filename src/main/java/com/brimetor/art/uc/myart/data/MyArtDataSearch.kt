/*
 * Wraps a single nullable Int page type, defaulting to null, and is Serializable.
 */
package com.brimetor.art.uc.myart.data

import java.io.Serializable

data class MyArtDataSearch(
    // 页面
    val pageType: Int? = null,
) : Serializable
