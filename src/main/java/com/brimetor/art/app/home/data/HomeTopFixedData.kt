/*
 * Describes one fixed item by picture, link, name and integer use type, all nullable.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

data class HomeTopFixedData(
    val newPic: String? = null,
    val url: String? = null,
    val name: String? = null,
    val useType: Int? = null
) : Serializable
