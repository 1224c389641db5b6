/*
 * Serializable address entry with district children; only type is var, so it can change after
 * construction.
 */
package com.brimetor.art.uc.address.data

import java.io.Serializable

data class AddressItemData(
    val code: String? = null,      // 收货区code
    val name: String? = null,      // 收货区
    var type: Int? = null,        // 收货城市类型
    val children: List<AddressDistrictData>? = null,
) : Serializable
