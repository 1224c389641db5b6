/*
 * Fetches diamond info, physical album details and exchange data through GoodsListServiceManager
 * and publishes each outcome to LiveData for observers. Every public method follows the same path.
 * It launches a coroutine tied to this ViewModel and runs the service call inside launchIO. It
 * then wraps the returned value in ApiResult.Success, or wraps the error's code and message in
 * ApiResult.Failure. Two loaders write to the same albumDetail field, so observers see whichever
 * request finishes last.
 */
package com.brimetor.art.product.goods.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util3.debugLog
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.api.product.beans.PointsInfoBean
import com.brimetor.art.product.beans.PhysicalAlbumDetailBean
import com.brimetor.art.product.goods.service.GoodsListServiceManager
import result.ApiError
import result.ApiResult

class PointsExchangeViewModel: ViewModel() {
    val pointsInfo = MutableLiveData<ApiResult<*>>()
    /**
     * Written by both loadPhysicalBrandGoodsDetail and loadPhysicalAlbumDetail, and the posted
     * result does not say which request produced it.
     */
    val albumDetail = MutableLiveData<ApiResult<*>>()
    val consignPasswordResult = MutableLiveData<ApiResult<*>>()
    val exchangeResult = MutableLiveData<ApiResult<*>>()

    companion object {
        private const val TAG = "PointsExchangeViewModel"
    }

    /**
     * 加载我的钻石信息
     */
    fun loadPointsInfo() {
        // Success is posted even when the fetched bean is null, so observers must handle a null
        // payload. Assigning value directly needs this block to run on the main thread.
        launch(viewModel = this, block = {
            val pointInfo: PointsInfoBean? = launchIO {
                GoodsListServiceManager.getMyDiamondInfo()
            }
            debugLog(TAG, "我的钻石信息，数据结果, pointInfo：${pointInfo?.toString()}")
            pointsInfo.value = ApiResult.Success(pointInfo)
        }, error = {
            pointsInfo.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }

    /**
     * 实物品牌商品详情
     */
    fun loadPhysicalBrandGoodsDetail(albumId: String, params: Map<String, Any?>) {
        launch(viewModel = this, block = {
            val physicalAlbumInfo: PhysicalAlbumDetailBean? = launchIO {
                // The cast is unchecked under type erasure, so the map reaches the service as is,
                // null values included.
                GoodsListServiceManager.getPhysicalBrandGoodsDetailData(albumId, params as Map<String, Any>)
            }
            debugLog(TAG, "实物专辑信息，数据结果, physicalAlbumInfo：${physicalAlbumInfo?.toString()}")
            albumDetail.value = ApiResult.Success(physicalAlbumInfo)
        }, error = {
            albumDetail.value = ApiResult.Failure(ApiError(it.code, it.message))
        })

    }

    /**
     * 实物专辑详情
     */
    fun loadPhysicalAlbumDetail(albumId: String, params: Map<String, Any?>) {
        // Same flow as the brand goods loader with a different service call, and it also feeds
        // albumDetail.
        launch(viewModel = this, block = {
            val physicalAlbumInfo: PhysicalAlbumDetailBean? = launchIO {
                GoodsListServiceManager.getPhysicalAlbumDetailData(albumId, params as Map<String, Any>)
            }
            debugLog(TAG, "实物专辑信息，数据结果, physicalAlbumInfo：${physicalAlbumInfo?.toString()}")
            albumDetail.value = ApiResult.Success(physicalAlbumInfo)
        }, error = {
            albumDetail.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }

    fun exchangePhysicalAlbum(params: Map<String, Any?>) {
        // The String returned by the exchange call is published unchanged in exchangeResult.
        launch(viewModel = this, block = {
            val physicalAlbumInfo: String? = launchIO {
                GoodsListServiceManager.exchangePhysicalAlbum(params as Map<String, Any>)
            }
            debugLog(TAG, "兑换实物专辑信息，数据结果, physicalAlbumInfo：$physicalAlbumInfo")
            exchangeResult.value = ApiResult.Success(physicalAlbumInfo)
        }, error = {
            exchangeResult.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }

    fun checkConsignPassword(password: String?) {
        // A null password is sent as an empty string under the consignPass key, and the outcome
        // lands in consignPasswordResult.
        launch(viewModel = this, block = {
            val params:MutableMap<String, String> = mutableMapOf()
            params["consignPass"] = password ?: ""
            val physicalAlbumInfo: String? = launchIO {
                GoodsListServiceManager.checkConsignPassword(params)
            }
            debugLog(TAG, "校验操作密码，数据结果, physicalAlbumInfo：$physicalAlbumInfo")
            consignPasswordResult.value = ApiResult.Success(physicalAlbumInfo)
        }, error = {
            consignPasswordResult.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }
}
