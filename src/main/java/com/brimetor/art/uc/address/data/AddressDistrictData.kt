/*
 * Serializable district leaf of the address tree, with no children and null defaults.
 */
package com.brimetor.art.uc.address.data

import java.io.Serializable

data class AddressDistrictData(
    val code: String? = null,      // 收货区code
    val name: String? = null,      // 收货区
    val province: String? = null,
    val area:String? = null
) : Serializable
