/*
 * Nullable user id and code that requestLoginCodeMLD unwraps from its response.
 */
package com.brimetor.art.x5.web.pay.data

import java.io.Serializable

data class GameLoginCodeInfo(
    val userId: Long? = null,
    val code: String? = null,
) :  Serializable
