/*
 * Exposes the album and goods-list requests of PelleRixApi as suspend calls. Each call builds the
 * API through pelleRixApi() and returns the payload extracted by unwrapData, so callers receive
 * the data object directly.
 */
package com.brimetor.art.app.pellerix.service

import app.AppContext
import app.response.unwrapData
import app.rest.RestApiClient
import com.brimetor.art.app.pellerix.data.PelleRixData
import com.brimetor.art.app.pellerix.data.PelleRixGoodsListData
import pellerix.api.PelleRixApi as PelleRixService

object PelleRixServiceManager {

    /**
     * The base URL is read from AppContext on every call rather than fixed once.
     */
    private fun pelleRixApi() =
        RestApiClient.createPlainApi(AppContext.getBaseUrl(), PelleRixService::class.java)

    /**
     * Both PelleRixData loaders take the same params map and return the same type; they differ
     * only in the endpoint they hit.
     */
    suspend fun getPelleRixData(params: Map<String, Any>): PelleRixData =
        pelleRixApi().getHeadAlbumDetails(params).unwrapData()

    // 异构相册镐石信息
    suspend fun getPelleRixDataType3(params: Map<String, Any>): PelleRixData =
        pelleRixApi().getAlbumInfo(params).unwrapData()

    /**
     * 功能描述：获取异构专辑列表数据
     */
    suspend fun getGoodsList(params: Map<String, Any>): PelleRixGoodsListData =
            pelleRixApi().getAllHeadList(params).unwrapData()

    /**
     * 功能描述：获取异构专辑镐石列表数据
     */
    suspend fun getGoodsListType3(params: Map<String, Any>): PelleRixGoodsListData =
            pelleRixApi().getNeterogenyGoodList(params).unwrapData()

    /**
     * 功能描述：获取异构专辑在售列表数据
     */
    suspend fun getGoodsListType2(params: Map<String, Any>): PelleRixGoodsListData =
            pelleRixApi().getOnsaleHeadList(params).unwrapData()
}
