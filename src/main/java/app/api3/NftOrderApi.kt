/*
 * Declares Retrofit suspend endpoints for placing orders of several kinds, continuing payment,
 * listing pay channels and fetching user info, and each call returns its payload wrapped in
 * IApiResponse. Most order-creating calls send geeTestParams as query parameters and the order
 * fields as a body map, so callers build two maps per request. The methods do not depend on each
 * other, and any sequence between them, such as creating an order before continuing payment, is
 * left to callers.
 */
package app.api3

import com.syrovio.commonmodule.data.IApiResponse
import com.brimetor.api.product.beans.PayChannelInfoBean
import com.brimetor.api.uc.bean.UserInfoBean
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Without this annotation, Kotlin compiles Map<String, Any> parameters with wildcard types, and
 * Retrofit rejects wildcard parameter types when it builds the service.
 */
@JvmSuppressWildcards
interface NftOrderApi {

    @POST("/nft-web/partner/createOrder")
    suspend fun createPartnerOrder(
        @Body params: Map<String, Any?>,
    ): IApiResponse<String>

    /**
     * Query map values must be non-null because Retrofit fails on a null query value. Body maps
     * may hold null values, which are left to the converter.
     */
    @POST("/nft-web/v1/nft/order/create")
    suspend fun createQuickOrder(
        @QueryMap geeTestParams: Map<String, Any>,
        @Body params: Map<String, Any?>,
    ): IApiResponse<PreOrderPayInfoBean>

    @GET("/nft-web/v1/nft/quick/order/payContinue")
    suspend fun payContinue(@QueryMap params: Map<String, Any>): IApiResponse<PreOrderPayInfoBean>

    @POST("/nft-web/nft/product/openYeeWallet")
    suspend fun openYeeWallet(@Body params: Map<String, Any?>): IApiResponse<String>

    @POST("/nft-web/v1/nft/quick/order/create")
    @JvmSuppressWildcards
    suspend fun createOrderQuick(
        @QueryMap geeTestParams: Map<String, Any>,
        @Body params: Map<String, Any>,
    ): IApiResponse<PreOrderPayInfoBean>

    @POST("/nft-order/nft/order/createHeadOrder")
    suspend fun createHeadOrder(
        @QueryMap geeTestParams: Map<String, Any>,
        @Body params: Map<String, Any>?,
    ): IApiResponse<PreOrderPayInfoBean>

    /**
     * A null query map also makes Retrofit fail when it builds the request.
     */
    @GET("/nft-web/nft/sand/getPayChannelList")
    suspend fun getPayChannelList(@QueryMap params: MutableMap<String, Any>?): IApiResponse<List<PayChannelInfoBean>>

    @POST("/nft-order/v1/nft/blind/order/create")
    @JvmSuppressWildcards
    suspend fun createBlindOrder(
        @QueryMap geeTestParams: Map<String, Any>,
        @Body params: Map<String, Any?>?,
    ): IApiResponse<PreOrderPayInfoBean>

    @POST("/nft-web/v1.1/nft/user/getUserInfo")
    suspend fun getUserInfo(@Body params: MutableMap<String, Any>?): IApiResponse<UserInfoBean?>

    /**
     * 下单
     */
    @POST("/nft-order/nft/order/create")
    @JvmSuppressWildcards
    suspend fun createOrder(
        @QueryMap geeTestParams: Map<String, Any>,
        @Body params: Map<String, Any?>?,
    ): IApiResponse<PreOrderPayInfoBean>

    @POST("/nft-order/nft/order/createBatch")
    suspend fun createBatch(
        @QueryMap geeTestParams: Map<String, Any>,
        @Body params: Map<String, Any?>,
    ): IApiResponse<PreOrderPayInfoBean>

    @POST("/nft-web/v1/nft/quick/order/batchCreate")
    suspend fun batchCreate(
        @QueryMap geeTestParams: Map<String, Any>,
        @Body params: Map<String, Any?>,
    ): IApiResponse<String>

    @POST("/nft-web/nft/order/panicBuy")
    suspend fun panicBuy(
        @QueryMap geeTestParams: Map<String, Any>,
        @Body params: Map<String, Any?>,
    ): IApiResponse<PreOrderPayInfoBean>

    @POST("/nft-web/nft/order/batchLockOrder")
    suspend fun batchLockOrder(
        @QueryMap geeTestParams: Map<String, Any>,
        @Body params: Map<String, Any?>,
    ): IApiResponse<Any>

}
