/*
 * Runs six game-related service requests and publishes each outcome through its own LiveData for
 * observers. Every public method follows the same path: launch starts a coroutine, launchIO runs
 * the matching GameServiceManager call with the caller's params, and the returned value is logged
 * and posted as ApiResult.Success. Any failure reaches the error lambda, whose code and message
 * become an ApiResult.Failure on that same LiveData. The methods share no state beyond their own
 * result holders, so they can be called in any order.
 */
package com.brimetor.art.x5.web.pay.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.util3.debugLog
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.x5.web.pay.service.GameServiceManager
import result.ApiError
import result.ApiResult

class GameDealViewModel: ViewModel() {


    /**
     * Observers receive ApiResult<*>, so they must branch on Success or Failure and cast the
     * payload themselves; no value is present until the first request completes.
     */
    val isAlreadyAuthResult = MutableLiveData<ApiResult<*>>()
    val gameAuthResult = MutableLiveData<ApiResult<*>>()
    val loginCodeResult = MutableLiveData<ApiResult<*>>()
    val playletUrlResult = MutableLiveData<ApiResult<*>>()
    val orderCheckResult = MutableLiveData<ApiResult<*>>()
    val pwdCheckResult = MutableLiveData<ApiResult<*>>()

    /**
     * params is forwarded untouched; the other five methods differ from this one only in the
     * service call they make and the LiveData they post to.
     */
    fun checkOrderRequest(params: Map<String, Any>) {
        // postValue is used in both branches because it may be called off the main thread; if two
        // results arrive before the main thread runs, observers see only the later one.
        launch(block = {
            val info = launchIO {
                // The value this block returns becomes info, so the log and the post run only
                // after the service call has finished.
                GameServiceManager.checkOrderRequest(params)
            }
            debugLog("GameDealViewModel", "检验订单接口成功：$info")
            orderCheckResult.postValue(ApiResult.Success(info))
        }, error = {
            debugLog("GameDealViewModel", "检验订单接口失败：${it.code}")
            orderCheckResult.postValue(ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    fun checkPwdRequest(params: Map<String, Any>) {
        launch(block = {
            val o = launchIO {
                GameServiceManager.checkPwdRequest(params)
            }
            debugLog("GameDealViewModel", "请求密码接口成功：$o")
            pwdCheckResult.postValue(ApiResult.Success(o))
        }, error = {
            debugLog("GameDealViewModel", "请求密码接口失败：${it.code}")
            pwdCheckResult.postValue(ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    fun gameAuth(params: Map<String, Any>) {
        launch(block = {
            val o = launchIO {
                GameServiceManager.gameAuth(params)
            }
            debugLog("GameDealViewModel", "游戏授权接口成功：$o")
            gameAuthResult.postValue(ApiResult.Success(o))
        }, error = {
            debugLog("GameDealViewModel", "游戏授权接口失败：${it.code}")
            gameAuthResult.postValue(ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    fun gameIsAlreadyAuth(params: Map<String, Any>) {
        launch(block = {
            val o = launchIO {
                GameServiceManager.gameIsAlreadyAuth(params)
            }
            debugLog("GameDealViewModel", "是否给游戏受过权接口成功：$o")
            isAlreadyAuthResult.postValue(ApiResult.Success(o))
        }, error = {
            debugLog("GameDealViewModel", "是否给游戏受过权接口失败：${it.code}")
            isAlreadyAuthResult.postValue(ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    fun requestGameLoginCode(params: Map<String, Any>) {
        launch(block = {
            val info = launchIO {
                GameServiceManager.requestLoginCodeMLD(params)
            }
            debugLog("GameDealViewModel", "请求登录code接口成功：$info")
            loginCodeResult.postValue(ApiResult.Success(info))
        }, error = {
            debugLog("GameDealViewModel", "请求登录code接口失败：${it.code}")
            loginCodeResult.postValue(ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    fun requestPlayletUrl(params: Map<String, Any>) {
        launch(block = {
            val s = launchIO {
                GameServiceManager.requestPlayletUrl(params)
            }
            debugLog("GameDealViewModel", "请求短剧宝url接口成功：$s")
            playletUrlResult.postValue(ApiResult.Success(s))
        }, error = {
            debugLog("GameDealViewModel", "请求短剧宝url接口失败：${it.code}")
            playletUrlResult.postValue(ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    companion object


}
