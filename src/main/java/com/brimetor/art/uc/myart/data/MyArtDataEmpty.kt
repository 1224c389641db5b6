/*
 * Holds two nullable Int page-type values; both default to null when omitted.
 */
package com.brimetor.art.uc.myart.data

import java.io.Serializable

data class MyArtDataEmpty (
    // 页面
    val pageType : Int? = null,
    // 页面TAB
    val pageTypeArt : Int? = null,
):Serializable
