/*
 * Mutable, serializable record of an id, content text and a listData flag; every field must be
 * passed, since none has a default.
 */
package com.brimetor.art.app.home.data.local

import java.io.Serializable

 data class HomeTopLocalData(
        var id: Int,
        var content: String,
        var listData: Boolean
): Serializable
