package com.tencent.qcloud.tuikit.tuichat

import retrofit2.http.Body
import retrofit2.http.POST

import com.syrovio.commonmodule.data.IApiResponse

import io.reactivex.rxjava3.core.Observable

/**
 * 聊天模块（TUIChat）Retrofit 接口
 */
interface TuiChatApiService {

    /**
     * 发送广播消息
     */
    @POST("/nft-web/nft/im/group/sendBroadcast")
    fun sendBroadcast(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Observable<IApiResponse<Any>>

}
