/*
 * Handles two diamond requests through CommonServiceManager. An exchange publishes its outcome to
 * exchangeResult as Success or Failure. A fetch of the user's diamonds is turned into a map by
 * DiamondManager and stored on the UserManager singleton, not in LiveData.
 */
package com.brimetor.art.base.kotlin.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.base.kotlin.common.service.CommonServiceManager
import com.brimetor.art.base.manager.DiamondManager
import result.ApiError
import result.ApiResult
import user.UserManager
import app.util2.LogUtils

class DiamondInfoViewModel : ViewModel(){

    companion object {
        private const val TAG = "DiamondInfoVM"
    }

    // 兑换钻石结果
    val exchangeResult = MutableLiveData<ApiResult<*>>()

        /**
         *  兑换钻石
         */
        fun diamondExchangeRequest(params: Map<String, Any>) {
            // Success wraps whatever the exchange service returns; on error, the code and message
            // of the error object become an ApiError in a Failure.
            launch(viewModel = this,
                block = {
                // 请求数据，如果有异常就直接走error {}
                val art = launchIO {
                    CommonServiceManager.diamondExchangeRequest(params)
                }
                LogUtils.debugWithTag(TAG,"请求密码接口成功：$art")
                exchangeResult.value = ApiResult.Success(data = art)
        }, error = {
                LogUtils.debugWithTag(TAG,"请求密码接口失败：${it.code}")
                exchangeResult.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
        }

    fun requestMyDiamondData(){
        // The error lambda is empty, so on failure diamondMap in UserManager keeps its previous
        // value and nothing is reported to observers.
        launch(
            viewModel = this,
            block =  {
                val bean = launchIO {
                    CommonServiceManager.requestMyDiamonds()
                }
                LogUtils.debugWithTag(TAG,"我的钻石，数据结果：$bean")
                val diamondMap = DiamondManager.instance.toDiamondMap(bean)
                UserManager.getInstance().diamondMap = diamondMap
            },
            error = {
            }
        )

    }

}
