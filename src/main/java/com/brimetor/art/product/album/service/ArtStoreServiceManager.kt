/*
 * Fetches an album's merchant list through an encrypted REST client built on the app base URL, and
 * returns the unwrapped payload as shop info records.
 */
package com.brimetor.art.product.album.service

import com.brimetor.art.product.album.data.ShopInfoData
import app.response.unwrapData
import app.AppContext
import app.rest.getOpenRestApiEncrypt
import store.ArtStoreService

object ArtStoreServiceManager {

    fun getStoreService(): ArtStoreService =
        getOpenRestApiEncrypt(AppContext.getBaseUrl(), ArtStoreService::class.java)

    /**
     * Suspends, so it must be called from a coroutine; params is passed to the service unchanged.
     */
    suspend fun getAlbumMerchantInfoList(params: Map<String, Any?>): List<ShopInfoData> {
        val merchantList = ArtStoreServiceManager.getStoreService().getAlbumMerchantInfoList(params)
        return merchantList.unwrapData()
    }
}
