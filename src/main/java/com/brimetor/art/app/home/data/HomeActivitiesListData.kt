/*
 * Bundles a nullable hashNext integer with a nullable mutable list of HomeActivitiesData entries.
 */
package com.brimetor.art.app.home.data

import java.io.Serializable

data class HomeActivitiesListData(
    val hashNext: Int? = null,
    val list: MutableList<HomeActivitiesData>? = null,
): Serializable
