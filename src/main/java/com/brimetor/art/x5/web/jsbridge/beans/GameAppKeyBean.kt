/*
 * A serializable holder for an optional appKey.
 */
package com.brimetor.art.x5.web.jsbridge.beans

import java.io.Serializable

data class GameAppKeyBean(
    var appKey: String? = null,
) : Serializable
