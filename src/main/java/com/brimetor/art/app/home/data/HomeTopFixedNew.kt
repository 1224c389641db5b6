/*
 * Holds a nullable list of fixed items together with a separate total count.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

/**
 * totalSize defaults to 0 and is never derived from the list's length.
 */
data class HomeTopFixedNew(
    val homeTopFixedList: List<HomeTopFixedNewData>? = null,
    val totalSize: Int = 0
) : Serializable
