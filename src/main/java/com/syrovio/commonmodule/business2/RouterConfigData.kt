/*
 * Holds thirteen optional string entries, each defaulting to null, so any subset can be given by
 * name; Serializable lets instances go through Java serialization.
 */
package com.syrovio.commonmodule.business2

import java.io.Serializable

data class RouterConfigData(
    val album: String? = null,
    val item: String? = null,
    val mbox: String? = null,
    val albumPfp: String? = null,
    val accountMine: String? = null,
    val resell: String? = null,
    val orderList: String? = null,
    val order: String? = null,
    val accountChannel: String? = null,
    val marketResell: String? = null,
    val brand: String? = null,
    val creator: String? = null,
    val accountMineNfr: String? = null
) : Serializable
