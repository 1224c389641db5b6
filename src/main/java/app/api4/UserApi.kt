/*
 * Retrofit service for user and points endpoints. Each call is a suspend function that returns an
 * IApiResponse envelope, and the POST calls send their arguments as a map in the JSON body.
 */
package app.api4

import com.syrovio.commonmodule.data.IApiResponse
import com.brimetor.api.product.beans.PointsInfoBean
import com.brimetor.api.uc.bean.UserInfoBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Keeps Java wildcard types off generic parameters so Retrofit sees the exact Map<String, Any>
 * type.
 */
@JvmSuppressWildcards
interface UserApi {
    @POST("/nft-web/v1.1/nft/user/getUserInfo")
    suspend fun getUserInfo(@Body postParams: Map<String, Any>): IApiResponse<UserInfoBean>

    @POST("/nft-web/nft/user/checkConsignPass")
    suspend fun checkConsignPass(@Body postParams: Map<String, Any>): IApiResponse<Any>

    /**
     * The resale result arrives as a plain String payload inside the response envelope.
     */
    @POST("/nft-web/nft/product/goodsSetUpResale")
    suspend fun setUpResale(@Body postParams: Map<String, Any>): IApiResponse<String>

    /**
     * 兑换专辑
     */
    @POST("/nft-web/nft/points/album/exchange")
    suspend fun exchangeAlbum(@Body postParams: Map<String, Any>): IApiResponse<String>

    /**
     * 查询我的积分
     */
    @GET("/nft-web/nft/points/queryMyPoints")
    suspend fun queryMyPoints(): IApiResponse<PointsInfoBean>
}
