package com.tencent.qcloud.tuikit.tuicontact

import retrofit2.http.POST

import com.brimetor.api.base.bean.UserGroupChatInfo
import com.syrovio.commonmodule.data.IApiResponse

import io.reactivex.rxjava3.core.Observable

/**
 * 联系人模块（TUIContact）Retrofit 接口
 */
interface TuiContactApiService {

    /**
     * 当前用户的群聊信息（聊天室模式、实名、禁言）
     */
    @POST("/nft-web/nft/im/group/getUserGroupChatInfo")
    fun getUserGroupChatInfo(): Observable<IApiResponse<UserGroupChatInfo>>

}
