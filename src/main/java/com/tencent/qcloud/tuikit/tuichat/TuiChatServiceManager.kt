package com.tencent.qcloud.tuikit.tuichat

import com.syrovio.commonmodule.data.IApiResponse

import hg.g_2

import j5.l_2

import o5.a_2

object TuiChatServiceManager {
    private fun createService(): TuiChatApiService {
        return l_2.h(
            a_2.a(),
            TuiChatApiService::class.java
        )
    }

    /**
     * 发送广播消息
     */
    fun sendBroadcast(params: Map<String, Any>): g_2<IApiResponse<Any>> {
        // createService() runs on every call; this object keeps no service instance.
        return createService().sendBroadcast(params)
    }

}
