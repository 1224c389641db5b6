/*
 * Serializable album follow state; isFocus defaults to 0 when omitted.
 */
package com.brimetor.art.base.beans

import java.io.Serializable

data class FocusChangeData(
    var albumId: String? = null,
    var isFocus: Int? = 0
): Serializable
