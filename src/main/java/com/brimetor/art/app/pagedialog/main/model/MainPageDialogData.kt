/*
 * Carries one main-page dialog record; every field defaults to null, so an empty instance is
 * valid.
 */
package com.brimetor.art.app.pagedialog.main.model

import java.io.Serializable

data class MainPageDialogData(
    val id: String? = null,
    val openType: Int? = null,
    val showType: Int? = null,
    var staticPicUrl: String? = null,    // 静态图
    var dynamicPicUrl: String? = null,   // 动态图
    val noticeUrl: String? = null
) : Serializable
