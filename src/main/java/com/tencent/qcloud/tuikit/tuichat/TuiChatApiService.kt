package com.tencent.qcloud.tuikit.tuichat

import cj.a_2
import cj.o_2

import com.syrovio.commonmodule.data.IApiResponse

import hg.g_2

/**
 * 聊天模块（TUIChat）Retrofit 接口
 */
interface TuiChatApiService {

    /**
     * 发送广播消息
     */
    @o_2("/nft-web/nft/im/group/sendBroadcast")
    fun sendBroadcast(
        @a_2 params: Map<String, @JvmSuppressWildcards Any>
    ): g_2<IApiResponse<Any>>

}
