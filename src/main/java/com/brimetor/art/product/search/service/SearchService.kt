package com.brimetor.art.product.search.service

import com.brimetor.art.product.search.data.OrderFilterMenuItemData
import com.brimetor.art.product.search.data.SearchResultData
import com.syrovio.commonmodule.data.IApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Search page endpoints. GET calls send their map as query parameters, POST calls as the body.
 */
@JvmSuppressWildcards
interface SearchService {
    /** 搜索页热搜词 */
    @GET("/nft-web/nft/product/searchHotKey")
    suspend fun getSearchHotKeyList(): IApiResponse<List<String>>

    /** 搜索结果：按名称搜索市场专辑 */
    @GET("/nft-web/nft/market")
    suspend fun getSearchResultList(@QueryMap params: Map<String, Any>): IApiResponse<SearchResultData>

    /** 关注/取消关注专辑 */
    @POST("/nft-web/nft/product/focusOnAlbum")
    suspend fun focusOnAlbum(@Body params: Map<String, Any>): IApiResponse<Any>

    /** 订单列表排序筛选菜单 */
    @GET("/nft-web/nft/points/order/querySearchParam")
    suspend fun getOrderFilterMenuList(@QueryMap params: Map<String, Any>): IApiResponse<List<OrderFilterMenuItemData>>
}
