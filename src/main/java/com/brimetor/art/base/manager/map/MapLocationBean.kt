package com.brimetor.art.base.manager.map

import java.io.Serializable

/**
 * 地图目的地信息
 *
 * @property appName String?
 * @property lat Double?
 * @property lon Double?
 * @property from String?
 * @property to String?
 * @constructor
 */
data class MapLocationBean(
    var appName: String? = null,
    var lat: Double? = null,
    var lon: Double? = null,
    var from: String? = null,
    var to: String? = null
) : Serializable
