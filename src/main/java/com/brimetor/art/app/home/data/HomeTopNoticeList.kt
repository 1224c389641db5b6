/*
 * Holds a single notice: its name and its URL, both nullable and null by default.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

data class HomeTopNoticeList (
        val noticeName: String? =null,
        val noticeUrl: String? =null
):Serializable
