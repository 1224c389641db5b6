/*
 * Sends password-check and artwork-purchase requests through CommonServiceManager and publishes
 * each outcome to its own LiveData. A success holds the value the service returned; a failure
 * holds an ApiError built from the error's code and message. Both methods follow the same path:
 * launch is bound to this ViewModel, the service call runs inside launchIO, and the result is
 * logged and then assigned with value. Observers therefore see only the latest outcome of each
 * request kind.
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

class ArtDealViewModel : ViewModel(){

    companion object {
        private const val TAG = "ArtDealViewModel"
    }

    // 请求密码结果
    val pwdCheckResult = MutableLiveData<ApiResult<*>>()

        /**
         * The params map goes to the service unchanged, and every call overwrites pwdCheckResult,
         * so overlapping calls leave whichever finishes last.
         */
        fun checkPwdRequest(params: Map<String, Any>) {
            launch(viewModel = this, block = {
                val value = launchIO {
                    CommonServiceManager.checkPwdRequest(params)
                }
                LogUtils.debugWithTag(TAG,"请求密码接口成功：$value")
                pwdCheckResult.value = ApiResult.Success(value)
            },
                error = {
                    LogUtils.debugWithTag(TAG,"请求密码接口失败：${it.code}")
                    pwdCheckResult.value = ApiResult.Failure(ApiError(it.code, it.message))
                })
        }

    // 购买藏品结果
    val sellArtResult = MutableLiveData<ApiResult<*>>()

        /**
         *  购买藏品
         */
        fun sellArtRequest(params: Map<String, Any>) {
            // Same flow as checkPwdRequest, but the service result is wrapped with the named data
            // argument and written to sellArtResult.
            launch(viewModel = this,
                block = {
                // 请求数据，如果有异常就直接走error {}
                val art = launchIO {
                    CommonServiceManager.sellArtRequest(params)
                }
                LogUtils.debugWithTag(TAG,"购买藏品接口成功：$art")
                sellArtResult.value = ApiResult.Success(data = art)
            },
                error = {
                LogUtils.debugWithTag(TAG,"购买藏品接口失败：${it.code}")
                sellArtResult.value = ApiResult.Failure(ApiError(it.code, it.message))
            })
        }

}
