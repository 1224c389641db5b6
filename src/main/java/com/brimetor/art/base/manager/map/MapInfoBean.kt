package com.brimetor.art.base.manager.map

import java.io.Serializable

/**
 * 获取到手机上已安装的地图信息
 *
 * @property mapName String?
 * @property packageName String?
 * @property isInstall Boolean?
 * @constructor
 */
data class MapInfoBean(
    var mapName: String? = null,
    var packageName: String? = null,
    var isInstall: Boolean? = null
): Serializable
