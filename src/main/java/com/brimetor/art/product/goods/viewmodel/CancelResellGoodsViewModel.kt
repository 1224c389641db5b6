/*
 * Cancels a resale through GoodsListServiceManager and reports on uiState: Loading is set first,
 * then either Success wrapping the returned value, or Failure built from the error's code and
 * message.
 */
package com.brimetor.art.product.goods.viewmodel

import androidx.lifecycle.ViewModel
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.product.goods.service.GoodsListServiceManager
import app.response.SingleLiveEvent
import result.ApiError
import result.ApiResult
import app.util3.debugLog

/**
 * 取消转售商品ViewModel
 */
class CancelResellGoodsViewModel : ViewModel() {

    companion object {
        private const val TAG = "CancelResellGoodsViewModel"
    }

    // UI状态
    val uiState = SingleLiveEvent<ApiResult<*>>()

    /**
     * 取消转售商品
     * @param params 请求参数
     */
    fun cancelGoodsResell(params: Map<String, Any>) {
        launch(block = {
            uiState.value = ApiResult.Loading()

            val result = launchIO {
                // The value returned by launchIO is what gets wrapped in Success and logged under
                // TAG.
                GoodsListServiceManager.cancelResellGoods(params)
            }

            debugLog(TAG, "数据请求结果：$result")
            uiState.value = ApiResult.Success(result)
        }, error = {
            uiState.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }
}
