/*
 * Pairs an album id with a resell count; the count defaults to zero, not null.
 */
package com.brimetor.art.uc.myart.data

import java.io.Serializable

data class CancelResellData(
    var albumId: String? = null,
    var resellNum: Int? = 0
) : Serializable
