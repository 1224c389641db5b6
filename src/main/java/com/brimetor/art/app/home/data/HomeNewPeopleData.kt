/*
 * Holds one optional flag and two optional strings as a serializable value.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

data class HomeNewPeopleData(
    val show: Boolean? = null,
    val jumpUrl: String? = null,
    val iconUrl: String? = null
) : Serializable
