package com.brimetor.art.uc.mysetting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.u_2
import app.result.ApiError
import app.result.ApiResult
import app.util3.debugLog
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.uc.mysetting.service.MySettingServiceManager
import app.coroutine.f1_2

class MySettingViewModel : ViewModel() {

    var quickOrderJob: f1_2? = null
    var userInfoJob: f1_2? = null

    val quickOrderLiveData = u_2<ApiResult>()
    val userInfoLiveData = u_2<ApiResult>()

    companion object {
        private const val TAG = "MySettingViewModel"
    }

    // 快捷下单配置
    fun requestConfigQuickOrderSettingData(params: Map<String, Any>) {
        debugLog(TAG, "快捷下单配置接口请求开始")
        // If an earlier job is still held and J() returns false, it is cancelled before the new
        // launch replaces it. A null job, or one returning true, is simply overwritten.
        if (quickOrderJob?.J() == false) {
            debugLog(TAG, "快捷下单配置接口请求已开始，取消请求")
            quickOrderJob?.cancel()
        }
        // Both outcomes land in quickOrderLiveData: Success carries the returned data, Failure
        // carries the error's code and message.
        quickOrderJob = launch(
            block = {
                val data = launchIO {
                    MySettingServiceManager.configQuickOrderSetting(params)
                }
                debugLog(TAG, "快捷下单配置，数据结果：$data")
                quickOrderLiveData.l(ApiResult.Success(data))
            },
            error = { error ->
                quickOrderLiveData.l(
                    ApiResult.Failure(ApiError(code = error.code, message = error.message)),
                )
            },
        )
    }

    // 用户信息
    fun requestUserInfoData() {
        debugLog(TAG, "用户信息接口请求开始")
        // Same replace-and-cancel rule as the quick order job.
        if (userInfoJob?.J() == false) {
            debugLog(TAG, "用户信息接口请求已开始，取消请求")
            userInfoJob?.cancel()
        }
        userInfoJob = launch(
            block = {
                val data = launchIO {
                    // No parameters are sent; an empty map is passed.
                    MySettingServiceManager.getUserInfo(mapOf())
                }
                debugLog(TAG, "用户信息，数据结果：$data")
                userInfoLiveData.l(ApiResult.Success(data))
            },
            error = { error ->
                userInfoLiveData.l(
                    ApiResult.Failure(ApiError(code = error.code, message = error.message)),
                )
            },
        )
    }
}
