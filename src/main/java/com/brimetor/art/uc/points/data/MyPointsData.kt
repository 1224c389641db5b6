/*
 * Serializable holder pairing an optional point value with an optional from-date string.
 */
package com.brimetor.art.uc.points.data

import java.io.Serializable

data class MyPointsData(
	val point:String? = null,
	val pointFromDate: String? = null,
) : Serializable
