/*
 * Exposes the trade API's order, payment, wallet and user calls as suspend functions on a
 * stateless singleton. Each function gets a fresh service from getTradeService, calls one
 * endpoint, and returns the payload that unwrapData pulls out of the response. Some functions
 * first pass their maps through noNulls, and others send them as given.
 */
package com.brimetor.art.product.trade.service

import app.api3.NftOrderApi as TradeService
import app.response.unwrapData
import app.rest.getOpenRestApiEncrypt
import app.AppContext
import com.brimetor.api.product.beans.PayChannelInfoBean
import com.brimetor.api.uc.bean.UserInfoBean
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean

object TradeServiceManager {
    // Trade API served through the encrypted REST client
    fun getTradeService(): TradeService {
        // Nothing is cached, so every function below builds its client anew from the current base
        // URL.
        return getOpenRestApiEncrypt(AppContext.getBaseUrl(), TradeService::class.java)
    }

    /**
     * Returns the object itself, so callers using instance reach the same singleton.
     */
    val instance: TradeServiceManager get() = this

    // Retrofit takes no null values in a query map
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.noNulls(): Map<String, Any> = filterValues { it != null } as Map<String, Any>

    /**
     * toMutableMap hands the endpoint a copy, so the caller's map is never the one sent.
     */
    suspend fun requestUserInfo(params: Map<String, Any>): UserInfoBean? =
        unwrapData(getTradeService().getUserInfo(params.toMutableMap()))

    suspend fun createPrimaryMarketPayOrder(
        geeTestParams: Map<String, Any>,
        params: Map<String, Any>
    ): PreOrderPayInfoBean = unwrapData(getTradeService().createOrder(geeTestParams, params))

    suspend fun createSecMarketPayOrder(
        geeTestParams: Map<String, Any>,
        params: Map<String, Any>
    ): PreOrderPayInfoBean = unwrapData(getTradeService().createQuickOrder(geeTestParams, params))

    suspend fun createQuickPayOrder(
        geeTestParams: Map<String, Any>,
        params: Map<String, Any>
    ): PreOrderPayInfoBean = unwrapData(getTradeService().createOrderQuick(geeTestParams, params))

    /**
     * Only geeTestParams is filtered, so {a=1, b=null} becomes {a=1}, while params goes out
     * unchanged.
     */
    suspend fun createPrimaryMarketPelnoVelOrder(
        geeTestParams: Map<String, Any?>,
        params: Map<String, Any?>
    ): PreOrderPayInfoBean = unwrapData(getTradeService().createBlindOrder(geeTestParams.noNulls(), params))

    suspend fun createPrimaryMarketPayOrderBatch(
        geeTestParams: Map<String, Any?>,
        params: Map<String, Any?>
    ): PreOrderPayInfoBean = unwrapData(getTradeService().createBatch(geeTestParams.noNulls(), params))

    /**
     * Both maps are filtered here, unlike the neighbouring order functions.
     */
    suspend fun createPrimaryMarketPelleRixPayOrderBatch(
        geeTestParams: Map<String, Any?>,
        params: Map<String, Any?>
    ): PreOrderPayInfoBean =
        unwrapData(getTradeService().createHeadOrder(geeTestParams.noNulls(), params.noNulls()))

    /**
     * The result type is nullable, so callers must handle a missing payload.
     */
    suspend fun orderContinuePay(params: Map<String, Any?>): PreOrderPayInfoBean? =
        unwrapData(getTradeService().payContinue(params.noNulls()))

    suspend fun createPanicPayOrder(
        geeTestParams: Map<String, Any?>,
        params: Map<String, Any?>
    ): PreOrderPayInfoBean = unwrapData(getTradeService().panicBuy(geeTestParams.noNulls(), params))

    suspend fun openWallet(params: Map<String, Any?>): String = unwrapData(getTradeService().openYeeWallet(params))


    suspend fun createBatchLockPayPreOrder(
        geeTestParams: Map<String, Any?>,
        params: Map<String, Any?>
    ): String = unwrapData(getTradeService().batchCreate(geeTestParams.noNulls(), params))

    suspend fun createBatchLockOrder(
        geeTestParams: Map<String, Any?>,
        params: Map<String, Any?>
    ): Any? = unwrapData(getTradeService().batchLockOrder(geeTestParams.noNulls(), params))

    suspend fun createPhysicalPayOrder(
        params: Map<String, Any>
    ): String = unwrapData(getTradeService().createPartnerOrder(params))

    /**
     * params is copied to a mutable map before the call, as in requestUserInfo.
     */
    suspend fun getPayChannelList(
        params: Map<String, Any>
    ): List<PayChannelInfoBean> = unwrapData(getTradeService().getPayChannelList(params.toMutableMap()))
}
