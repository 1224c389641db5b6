/*
 * Loads art classify data through GoodsListServiceManager and posts the outcome to
 * goodsListResult: Success with the data, or Failure with the error's code and message.
 */
package com.brimetor.art.uc.myart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util3.debugLog
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.uc.myart.service.GoodsListServiceManager
import result.ApiError
import result.ApiResult

class UserArtClassifyViewModel: ViewModel() {

    /**
     * This is a plain MutableLiveData, so an observer that attaches later still receives the last
     * posted result.
     */
    val goodsListResult = MutableLiveData<ApiResult<*>>()

    fun requestGoodsData() {

        launch({
            val data = launchIO {
                GoodsListServiceManager.getUserArtClassifyData()

            }
            debugLog("UserArtCenterClassifyViewModel", "商品列表页，数据结果：${data?.size}")
            // The data may be null, and Success is posted with it as is.
            goodsListResult.postValue(ApiResult.Success(data))
        }, {
            goodsListResult.postValue(ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    companion object {

    }

}
