/*
 * Pairs a top and a bottom entry, each with a picture, URL, name and type; every field is nullable
 * and defaults to null.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

data class HomeTopFixedNewData (
        val picTop: String? =null,
        val urlTop: String? =null,
        val nameTop: String? =null,
        val typeTop: Int? =null,

        var picBottom: String? =null,
        var urlBottom: String? =null,
        var nameBottom: String? =null,
        var typeBottom: Int? =null
): Serializable
