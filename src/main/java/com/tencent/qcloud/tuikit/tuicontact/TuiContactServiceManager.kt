/*
 * Wraps the contact module's REST call: it builds a fresh Retrofit service from the app's base URL
 * on every call. The request is returned with its network work on the IO scheduler and its results
 * on the Android main thread.
 */
package com.tencent.qcloud.tuikit.tuicontact

import com.brimetor.api.base.bean.UserGroupChatInfo
import com.syrovio.commonmodule.data.IApiResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import app.rest.RestApiClient

import app.AppContext

object TuiContactServiceManager {
    private fun createService(): TuiContactApiService {
        return RestApiClient.createApi(
            AppContext.getBaseUrl(),
            TuiContactApiService::class.java
        )
    }

    /**
     * 获取用户群聊信息；结果在主线程回调
     */
    @JvmStatic
    fun getUserGroupChatInfo(): Observable<IApiResponse<UserGroupChatInfo>> {
        // Nothing is sent until a caller subscribes to the returned Observable.
        return createService().getUserGroupChatInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
