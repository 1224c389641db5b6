package com.brimetor.art.product.trade.service

import tradeapi.TradeService
import app.response.unwrapData
import app.rest.RestApiClient
import app.AppContext
import com.brimetor.api.product.beans.PayChannelInfoBean
import com.brimetor.api.uc.bean.UserInfoBean
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean

/**
 * Stateless facade. Every method fetches the trade service anew through getTradeService() and
 * passes its maps through unchanged, so callers build all request fields themselves.
 */
object TradeServiceManager {
    // Trade API served through the encrypted REST client
    fun getTradeService(): TradeService {
        return RestApiClient.getOpenRestApiEncrypt(AppContext.getBaseUrl(), TradeService::class.java)
    }

    suspend fun requestUserInfo(params: Map<String, Any>): UserInfoBean? =
        unwrapData(getTradeService().requestUserInfo(params))

    /**
     * Order-creating calls take the GeeTest verification fields as a separate map from the order
     * fields. Keep the two apart when building a request.
     */
    suspend fun createPrimaryMarketPayOrder(
        geeTestParams: Map<String, Any>,
        params: Map<String, Any>
    ): PreOrderPayInfoBean? = unwrapData(getTradeService().createPrimaryMarketPayOrder(geeTestParams, params))

    suspend fun createSecMarketPayOrder(
        geeTestParams: Map<String, Any>,
        params: Map<String, Any>
    ): PreOrderPayInfoBean? = unwrapData(getTradeService().createSecMarketPayOrder(geeTestParams, params))

    suspend fun createQuickPayOrder(
        geeTestParams: Map<String, Any>,
        params: Map<String, Any>
    ): PreOrderPayInfoBean? = unwrapData(getTradeService().createQuickPayOrder(geeTestParams, params))

    /**
     * From here on the maps accept null values, unlike the calls above.
     */
    suspend fun createPrimaryMarketPelnoVelOrder(
        geeTestParams: Map<String, Any?>,
        params: Map<String, Any?>
    ): PreOrderPayInfoBean? = unwrapData(getTradeService().createPrimaryMarketPelnoVelOrder(geeTestParams, params))

    suspend fun createPrimaryMarketPayOrderBatch(
        geeTestParams: Map<String, Any?>,
        params: Map<String, Any?>
    ): PreOrderPayInfoBean? = unwrapData(getTradeService().createPrimaryMarketPayOrderBatch(geeTestParams, params))

    suspend fun createPrimaryMarketPelleRixPayOrderBatch(
        geeTestParams: Map<String, Any?>,
        params: Map<String, Any?>
    ): PreOrderPayInfoBean? =
        unwrapData(getTradeService().createPrimaryMarketPelleRixPayOrderBatch(geeTestParams, params))

    /**
     * Continuing an existing order's payment takes no GeeTest map.
     */
    suspend fun orderContinuePay(params: Map<String, Any?>): PreOrderPayInfoBean? =
        unwrapData(getTradeService().orderContinuePay(params))

    suspend fun createPanicPayOrder(
        geeTestParams: Map<String, Any?>,
        params: Map<String, Any?>
    ): PreOrderPayInfoBean? = unwrapData(getTradeService().createPanicPayOrder(geeTestParams, params))

    suspend fun openWallet(params: Map<String, Any?>): String? = unwrapData(getTradeService().openWallet(params))


    suspend fun createBatchLockPayPreOrder(
        geeTestParams: Map<String, Any?>,
        params: Map<String, Any?>
    ): String? = unwrapData(getTradeService().createBatchLockPayPreOrder(geeTestParams, params))

    /**
     * The result is typed Any?, so callers get the unwrapped data without a specific type.
     */
    suspend fun createBatchLockOrder(
        geeTestParams: Map<String, Any?>,
        params: Map<String, Any?>
    ): Any? = unwrapData(getTradeService().createBatchLockOrder(geeTestParams, params))

    suspend fun createPhysicalPayOrder(
        params: Map<String, Any>
    ): String? = unwrapData(getTradeService().createPhysicalPayOrder(params))

    /**
     * Unlike the other calls, the declared result is a non-null list.
     */
    suspend fun getPayChannelList(
        params: Map<String, Any>
    ): List<PayChannelInfoBean> = unwrapData(getTradeService().getPayChannelList(params))
}
