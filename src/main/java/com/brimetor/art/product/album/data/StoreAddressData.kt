/*
 * A serializable record of one store's name, area, address and phone, plus a mutable item title.
 */
package com.brimetor.art.product.album.data

import java.io.Serializable

data class StoreAddressData(
    val storeName: String? = null,

    val storeArea: String? = null,

    val storeAddress: String? = null,

    val phone: String? = null,

    var itemTitle: String? = null
) : Serializable
