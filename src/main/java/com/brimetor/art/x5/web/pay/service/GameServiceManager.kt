/*
 * Wraps OpenRestApi endpoints as suspend functions that pass a caller-built parameter map through
 * and return the unwrapped payload. getRestApi keeps no client, so each call asks
 * getOpenRestApiEncrypt for one, using the base URL read at that moment.
 */
package com.brimetor.art.x5.web.pay.service

import com.brimetor.art.x5.web.pay.data.GameLoginCodeInfo
import com.brimetor.art.x5.web.pay.data.GameOrderInfo
import app.response.unwrapData
import app.rest.getOpenRestApiEncrypt
import app.AppContext
import com.brimetor.art.x5.web.pay.service.OpenRestApi

object GameServiceManager {

    fun getRestApi(): OpenRestApi {
        return getOpenRestApiEncrypt(AppContext.getBaseUrl(), OpenRestApi::class.java)
    }

    suspend fun requestPlayletUrl(params: Map<String, Any?>): String = getRestApi().requestPlayletUrl(params).unwrapData()

    suspend fun checkOrderRequest(params: Map<String, Any?>): GameOrderInfo = getRestApi().checkOrder(params).unwrapData()

    /**
     * This and the other untyped endpoints return the unwrapped payload as Any, so callers must
     * cast it themselves.
     */
    suspend fun checkPwdRequest(params: Map<String, Any?>):Any = getRestApi().checkPwd(params).unwrapData()


    suspend fun gameAuth(params: Map<String, Any?>): Any = getRestApi().gameAuth(params).unwrapData()

    suspend fun requestLoginCodeMLD(params: Map<String, Any?>): GameLoginCodeInfo = getRestApi().requestLoginCodeMLD(params).unwrapData()

    suspend fun gameIsAlreadyAuth(params: Map<String, Any?>): Any = getRestApi().gameIsAlreadyAuth(params).unwrapData()

}
