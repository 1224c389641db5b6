/*
 * A serializable shop record with an id, a name and its store addresses.
 */
package com.brimetor.art.product.album.data

import java.io.Serializable

data class ShopInfoData(
    val shopId: String? = null,
    val shopName: String? = null,
    val storeAddress: MutableList<StoreAddressData>? = null
) : Serializable
