/*
 * Serializable city level of the address tree; children holds its districts, and every field is
 * nullable.
 */
package com.brimetor.art.uc.address.data

import java.io.Serializable

data class AddressCityData(
    val code:String? = null, // 收货城市code
    val name:String? = null, // 收货城市
    val province:String? = null,
    val city:String? = null,
    val children: List<AddressDistrictData>? = null,
) : Serializable
