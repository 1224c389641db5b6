package com.brimetor.art.product.search.service

import app.AppContext
import app.response.unwrapData
import app.rest.getOpenRestApiEncrypt
import com.brimetor.art.product.search.data.OrderFilterMenuItemData
import com.brimetor.art.product.search.data.SearchResultData

/**
 * Search requests; every method is suspend and must run inside a coroutine. Parameters with a null
 * value are left out of the request.
 */
object SearchServiceManager {

    private val apiService: SearchService
        get() = getOpenRestApiEncrypt(AppContext.getBaseUrl(), SearchService::class.java)

    suspend fun getSearchHotKeyListData(): List<String> {
        return apiService.getSearchHotKeyList().unwrapData()
    }

    suspend fun getSearchResultListData(params: Map<String, Any?>): SearchResultData {
        return apiService.getSearchResultList(params.withValues()).unwrapData()
    }

    suspend fun changeAlbumFocusWithData(params: Map<String, Any?>): Any? {
        return apiService.focusOnAlbum(params.withValues()).unwrapData()
    }

    suspend fun getOrderFilterMenuListData(params: Map<String, Any?>): List<OrderFilterMenuItemData> {
        return apiService.getOrderFilterMenuList(params.withValues()).unwrapData()
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.withValues(): Map<String, Any> = filterValues { it != null } as Map<String, Any>
}
