/*
 * Exposes the app's art-collection, album, points and benefit requests as suspend functions on one
 * singleton. Each function goes through the service getter, calls one MyArtApi endpoint with the
 * caller's parameter map passed through unchanged, and hands the response to unwrapData to get the
 * typed payload. The object keeps no state between calls, so they can run in any order. Each must
 * be called from a coroutine or another suspend function.
 */
package com.brimetor.art.uc.myart.service

import app.uc.api.MyArtApi
import app.AppContext
import com.brimetor.art.uc.myart.data.ArtFilterMenuItemData
import com.brimetor.art.uc.myart.data.MyArtDataTotal
import com.brimetor.art.uc.myart.data.NfrBenefitCodeData
import com.brimetor.art.uc.myart.data.NfrSingleBenefitData
import com.brimetor.art.uc.myart.data.UserArtClassifyData
import com.brimetor.art.uc.myart.data.UserInfoData
import com.brimetor.art.uc.points.data.MyPointsData
import com.brimetor.art.uc.points.data.MyPointsListData
import app.response.unwrapData
import app.rest.getOpenRestApiEncrypt

object GoodsListServiceManager {

    /**
     * A getter with no backing field, so every access re-runs getOpenRestApiEncrypt and reads
     * AppContext.getBaseUrl() at call time rather than once when the object is initialised.
     */
    val service: MyArtApi
        get() = getOpenRestApiEncrypt(AppContext.getBaseUrl(), MyArtApi::class.java)

    suspend fun getUserArtClassifyData(): List<UserArtClassifyData>? {
        return unwrapData(service.getCenterClassify())
    }

    /**
     * Unlike the other methods, this one accepts null values in its parameter map.
     */
    suspend fun getUserArtInfoData(params: Map<String, Any?>): UserInfoData? {
        return unwrapData(service.getPersonalInfo(params))
    }

    suspend fun getArtFilterMenuData(params: Map<String, Any>): List<ArtFilterMenuItemData>? {
        return unwrapData(service.querySearchParam(params))
    }

    /**
     * Shares its MyArtDataTotal result type with getMyArtDialogData, though the two call different
     * endpoints.
     */
    suspend fun getMyArtData(params: Map<String, Any>): MyArtDataTotal? {
        return unwrapData(service.getCollectionListByUid(params))
    }

    /**
     * The payload type is left as Any?, so callers must cast it or ignore it.
     */
    suspend fun getAlbumFocusData(params: Map<String, Any>): Any? {
        return unwrapData(service.focusOnAlbum(params))
    }

    suspend fun requestMyPointsData(): MyPointsData? {
        return unwrapData(service.queryMyPoints())
    }

    suspend fun requestMyPointsListData(params: Map<String, Any>): MyPointsListData? {
        return unwrapData(service.queryPointsTransactionList(params))
    }

    suspend fun getMyArtDialogData(params: Map<String, Any>): MyArtDataTotal? {
        return unwrapData(service.getGoodsListByAlbumId(params))
    }

    suspend fun getNfrBenefitData(params: Map<String, Any>): NfrSingleBenefitData? {
        return unwrapData(service.getGoodsPreferential(params))
    }

    suspend fun getNfrBenefitCodeData(params: Map<String, Any>): NfrBenefitCodeData? {
        return unwrapData(service.getPreferentialCode(params))
    }

    /**
     * Returns the integer payload from the batch-cancel endpoint, typed as a nullable Int.
     */
    suspend fun requestBatchCancelAlbumResell(params: Map<String, Any>): Int? {
        return unwrapData(service.batchCancelResale(params))
    }

}
