/*
 * Sends chat broadcast messages by requesting a TuiChatApiService for the current base URL and
 * returning its Observable to the caller.
 */
package com.tencent.qcloud.tuikit.tuichat

import com.syrovio.commonmodule.data.IApiResponse

import io.reactivex.rxjava3.core.Observable

import app.rest.RestApiClient

import app.AppContext

object TuiChatServiceManager {
    /**
     * The base URL is read anew for each request rather than held in a field.
     */
    private fun createService(): TuiChatApiService {
        return RestApiClient.createApi(
            AppContext.getBaseUrl(),
            TuiChatApiService::class.java
        )
    }

    /**
     * 发送广播消息
     */
    fun sendBroadcast(params: Map<String, Any>): Observable<IApiResponse<Any>> {
        return createService().sendBroadcast(params)
    }

}
