/*
 * Serializable top level of the address tree: a province whose children are cities.
 */
package com.brimetor.art.uc.address.data

import java.io.Serializable

data class AddressProvinceData(
    val code:String? = null, // 省code
    val name:String? = null, // 收货省
    val province:String? = null,
    val children: List<AddressCityData>? = null,
) : Serializable
