package com.brimetor.art.x5.web.pay.service

import com.brimetor.art.x5.web.pay.data.GameLoginCodeInfo
import com.brimetor.art.x5.web.pay.data.GameOrderInfo
import com.syrovio.commonmodule.data.IApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The open platform API that third-party games and the playlet use: app authorisation, the game
 * login code, and paying a game order with diamonds or collections.
 */
interface OpenRestApi {

    @POST("/nft-web/nft/open/game/isAlreadyAuth")
    suspend fun gameIsAlreadyAuth(@Body params: Map<String, @JvmSuppressWildcards Any?>): IApiResponse<Any>

    @POST("/nft-web/nft/open/game/auth")
    suspend fun gameAuth(@Body params: Map<String, @JvmSuppressWildcards Any?>): IApiResponse<Any>

    @POST("/nft-web/nft/open/game/loginCode")
    suspend fun requestLoginCodeMLD(@Body params: Map<String, @JvmSuppressWildcards Any?>): IApiResponse<GameLoginCodeInfo>

    @POST("/nft-web/nft/open/game/checkOrder")
    suspend fun checkOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): IApiResponse<GameOrderInfo>

    @POST("/nft-web/nft/open/game/payOrder")
    suspend fun checkPwd(@Body params: Map<String, @JvmSuppressWildcards Any?>): IApiResponse<Any>

    @POST("/nft-web/nft/open/playlet/url")
    suspend fun requestPlayletUrl(@Body params: Map<String, @JvmSuppressWildcards Any?>): IApiResponse<String>
}
