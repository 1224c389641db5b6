/*
 * Exposes two goods-list requests to the UI. Each one takes a parameter map and calls
 * GoodsListServiceManager inside launchIO. It then publishes the outcome on its own LiveData,
 * either as ApiResult.Success carrying the returned bean or as ApiResult.Failure built from the
 * error's code and message. The album-detail and album-focus requests touch separate LiveData
 * objects and share no state, so they may be issued in any order.
 */
package com.brimetor.art.product.goods.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util3.debugLog
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.product.goods.service.GoodsListServiceManager
import result.ApiError
import result.ApiResult

class GoodsListViewModel : ViewModel() {
    val albumDetailLiveData = MutableLiveData<ApiResult<*>>()
    val albumFocusLiveData = MutableLiveData<ApiResult<*>>()
    val stateLiveData = MutableLiveData<ApiResult<*>>()

    fun requestAlbumDetailData(
        params : Map<String, Any>
    ) {
        launch({
            val bean = launchIO {
                GoodsListServiceManager.getAlbumDetailData(params)
            }
            // Because bean is read null-safely here, a null result is logged with a null albumId
            // and is still posted below as Success(null) rather than as a Failure.
            debugLog(TAG, "专辑详情信息，数据结果, albumId：${bean?.albumId}")
            albumDetailLiveData.value = ApiResult.Success(bean)
        }, {
            albumDetailLiveData.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }


    fun requestAlbumFocus(
        params: Map<String, Any>
    ) {
        launch({
            val bean = launchIO {
                GoodsListServiceManager.getAlbumFocusData(params)
            }
            debugLog(TAG, "商品列表页，数据结果, albumId：${bean}")
            albumFocusLiveData.value = ApiResult.Success(bean)
        }, {
            albumFocusLiveData.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }

    companion object {
        private const val TAG = "GoodsListViewModel"
    }
}
