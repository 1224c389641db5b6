/*
 * Gives one lazily created shared instance that turns a PointsInfoBean into a map from diamond
 * type text to point value.
 */
package com.brimetor.art.base.manager

import com.brimetor.api.product.beans.PointsInfoBean

import kotlin.LazyThreadSafetyMode

class DiamondManager {
    companion object {
        /**
         * SYNCHRONIZED mode builds exactly one instance even if several threads reach it first.
         */
        private val instanceLazy =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DiamondManager() }
        val instance: DiamondManager
            get() = instanceLazy.value
    }

    /**
     * 将积分/钻石信息转成 Map
     * key = diamondType.toString()
     * value = point
     */
    fun toDiamondMap(infoBean: PointsInfoBean?): Map<String, Double> {
        val diamondsMap = HashMap<String, Double>()
        if (infoBean == null) return diamondsMap
        val pointList = infoBean.pointList
        if (pointList.isNullOrEmpty()) return diamondsMap
        for (pointBean in pointList) {
            // Null entries are skipped, and a repeated diamondType keeps its last point: type 1
            // with 5.0, then type 1 with 8.0, gives {"1": 8.0}.
            pointBean ?: continue
            diamondsMap[pointBean.diamondType.toString()] = pointBean.point
        }
        return diamondsMap
    }
}
