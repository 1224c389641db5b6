/*
 * Serializable record of one points entry; every field defaults to null, so a partial payload
 * still builds an instance.
 */
package com.brimetor.art.uc.points.data

import java.io.Serializable

data class MyPointsListDetailData(
	val operateType: String? = null,
	val businessType: Int? = null,
	val businessDesc: String? = null,
	val point :String? = null,
	val prePoint :String? = null,
	val orderId :String? = null,
	val createTime :Long? = null,
	) : Serializable
