/*
 * Groups a URL for more notices with a list of notices; both are nullable and default to null.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

data class HomeTopNoticeData (
        val moreUrl: String? =null,
        val notice: List<HomeTopNoticeList>? =null
):Serializable
