/*
 * Serializable page of point records: an optional list plus an optional integer hashNext.
 */
package com.brimetor.art.uc.points.data

import java.io.Serializable

data class MyPointsListData(
	val hashNext : Int? = null,
	val list : List<MyPointsListDetailData>? = null,
) : Serializable
