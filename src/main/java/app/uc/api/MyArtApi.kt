/*
 * Declares the Retrofit calls behind a user's collection screens: personal info, owned and album
 * goods lists, filter search parameters, batch resale cancel, classification, NFR benefit codes
 * and goods benefits, and the points balance with its transaction history. Each call is a suspend
 * function returning IApiResponse, so it runs inside a coroutine and the caller unwraps the
 * payload. POST calls send a map as the body, and GET calls send a map as query parameters or send
 * nothing. Retrofit rejects a null value in a @QueryMap, so null entries must be removed before
 * the call even though the type allows them.
 */
package app.uc.api

import com.syrovio.commonmodule.data.IApiResponse
import com.brimetor.art.uc.myart.data.ArtFilterMenuItemData
import com.brimetor.art.uc.myart.data.MyArtDataTotal
import com.brimetor.art.uc.myart.data.NfrBenefitCodeData
import com.brimetor.art.uc.myart.data.NfrSingleBenefitData
import com.brimetor.art.uc.myart.data.UserArtClassifyData
import com.brimetor.art.uc.myart.data.UserInfoData
import com.brimetor.art.uc.points.data.MyPointsData
import com.brimetor.art.uc.points.data.MyPointsListData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from writing wildcard generics such as Map<String, ? extends Object> into these
 * signatures, because Retrofit rejects them as parameter types.
 */
@JvmSuppressWildcards
interface MyArtApi {

    /**
     * The reply payload is left untyped as Any.
     */
    @POST("/nft-web/nft/product/focusOnAlbum")
    suspend fun focusOnAlbum(@Body params: Map<String, Any>): IApiResponse<Any>

    /**
     * 获取用户个人信息
     */
    @GET("/nft-web/v1.2/nft/user/getPersonalInfo")
    suspend fun getPersonalInfo(@QueryMap map: Map<String, Any?>): IApiResponse<UserInfoData>

    /**
     * 获取用户的商品列表
     */
    @POST("/nft-web/v1.4/nft/product/getCollectionListByUidV4")
    suspend fun getCollectionListByUid(@Body params: Map<String, Any>): IApiResponse<MyArtDataTotal>

    /**
     * 获取收藏的商品列表
     */
    @POST("/nft-web/v1.4/nft/product/getGoodsListByAlbumIdV4")
    suspend fun getGoodsListByAlbumId(@Body params: Map<String, Any>): IApiResponse<MyArtDataTotal>

    /**
     * 获取滤镜菜单的筛选列表
     */
    @GET("/nft-web/v1.4/nft/product/querySearchParamV4")
    suspend fun querySearchParam(@QueryMap map: Map<String, Any?>): IApiResponse<List<ArtFilterMenuItemData>>

    /**
     * 批量取消寄售
     */
    @POST("/nft-web/nft/product/batchCancelResale")
    suspend fun batchCancelResale(@Body params: Map<String, Any>): IApiResponse<Int>


    /**
     * 获取分类列表
     */
    @GET("/nft-web/nfr/shop/getCenterClassify")
    suspend fun getCenterClassify(): IApiResponse<List<UserArtClassifyData>>

    /**
     * 获取NFR优惠码
     */
    @GET("/nft-web/nfr/shop/preferentialCode")
    suspend fun getPreferentialCode(@QueryMap map: Map<String, Any?>): IApiResponse<NfrBenefitCodeData>

    /**
     * 查询NFR商品优惠信息
     */
    @GET("/nft-web/nfr/shop/goodsPreferential")
    suspend fun getGoodsPreferential(@QueryMap map: Map<String, Any?>): IApiResponse<NfrSingleBenefitData>


    /**
     * 查询用户当前积分
     */
    @GET("/nft-web/nft/points/queryMyPoints")
    suspend fun queryMyPoints(): IApiResponse<MyPointsData>

    /**
     * 获取用户积分流水列表
     */
    @POST("/nft-web/nft/points/transaction/list")
    suspend fun queryPointsTransactionList(@Body params: Map<String, Any>): IApiResponse<MyPointsListData>
}
