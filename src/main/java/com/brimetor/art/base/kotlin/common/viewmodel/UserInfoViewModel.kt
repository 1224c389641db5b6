/*
 * Fetches the user's info through CommonServiceManager, saves it in UserManager, then publishes
 * the outcome in state as an ApiResult. The second lambda passed to launch is the failure path,
 * reading the error's code and message.
 */
package com.brimetor.art.base.kotlin.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.base.kotlin.common.service.CommonServiceManager

import result.ApiError
import result.ApiResult

import app.util2.LogUtils

import user.UserManager

class UserInfoViewModel : ViewModel() {
    /**
     * Observers get Success wrapping the fetched data, or Failure with the error's code and
     * message; postValue allows setting it off the main thread.
     */
    val state = MutableLiveData<ApiResult<*>>()
        companion object {
        private const val TAG = "PwdDialogViewModel"
    }
    fun requestUserInfo() {
        launch({
            val data = launchIO { CommonServiceManager.requestUserInfo(mapOf()) }
            LogUtils.logWithTag(TAG, "请求用户信息接口成功："+data)
            //用户信息保存
            UserManager.getInstance().setUserInfo(data)
            // The data is saved to UserManager before posting, so observers that react to Success
            // already see the updated user info.
            state.postValue(ApiResult.Success(data))
        }, {
            LogUtils.logWithTag(TAG, "请求用户信息接口失败："+it.code)
            //请求失败
            state.postValue(ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }
}
