/*
 * Requests the quick-order configuration and the user info, and publishes each outcome as an
 * ApiResult on its own LiveData. Each request keeps its Job, so a new call cancels one that is
 * unfinished before it starts. The success block posts whatever launchIO returns, and the error
 * callback posts a Failure built from the error's code and message.
 */
package com.brimetor.art.uc.mysetting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import result.ApiError
import result.ApiResult
import app.util3.debugLog
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.uc.mysetting.service.MySettingServiceManager
import kotlinx.coroutines.Job
import com.brimetor.api.uc.bean.UserInfoBean

class MySettingViewModel : ViewModel() {

    var quickOrderJob: Job? = null
    var userInfoJob: Job? = null

    /**
     * This uses a star projection because configQuickOrderSetting returns Any.
     */
    val quickOrderLiveData = MutableLiveData<ApiResult<*>>()
    val userInfoLiveData = MutableLiveData<ApiResult<UserInfoBean>>()

    companion object {
        private const val TAG = "MySettingViewModel"
    }

    // 快捷下单配置
    fun requestConfigQuickOrderSettingData(params: Map<String, Any>) {
        debugLog(TAG, "快捷下单配置接口请求开始")
        // When the job is null, the comparison is false, so the first call skips cancelling; only
        // an unfinished job is cancelled.
        if (quickOrderJob?.isCompleted == false) {
            debugLog(TAG, "快捷下单配置接口请求已开始，取消请求")
            quickOrderJob?.cancel()
        }
        // postValue works from any thread, but when several values arrive before the main thread
        // runs, observers see only the last one.
        quickOrderJob = launch(
            block = {
                val data = launchIO {
                    MySettingServiceManager.configQuickOrderSetting(params)
                }
                debugLog(TAG, "快捷下单配置，数据结果：$data")
                quickOrderLiveData.postValue(ApiResult.Success(data))
            },
            error = { error ->
                quickOrderLiveData.postValue(
                    ApiResult.Failure(ApiError(code = error.code, message = error.message)),
                )
            },
        )
    }

    // 用户信息
    fun requestUserInfoData() {
        debugLog(TAG, "用户信息接口请求开始")
        if (userInfoJob?.isCompleted == false) {
            debugLog(TAG, "用户信息接口请求已开始，取消请求")
            userInfoJob?.cancel()
        }
        userInfoJob = launch(
            block = {
                val data = launchIO {
                    // The user-info request always sends an empty parameter map.
                    MySettingServiceManager.getUserInfo(mapOf())
                }
                debugLog(TAG, "用户信息，数据结果：$data")
                userInfoLiveData.postValue(ApiResult.Success(data))
            },
            error = { error ->
                userInfoLiveData.postValue(
                    ApiResult.Failure(ApiError(code = error.code, message = error.message)),
                )
            },
        )
    }
}
