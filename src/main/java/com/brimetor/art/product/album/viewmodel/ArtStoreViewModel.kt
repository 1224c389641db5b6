/*
 * Loads an album's merchant list and posts the outcome through a single-shot live event. Each call
 * first cancels whatever job is still held from the previous call, then starts a coroutine. The
 * coroutine builds the query, runs the fetch through launchIO, logs the data and posts a Success.
 * Any error is posted as a Failure that carries the error's code and message.
 */
package com.brimetor.art.product.album.viewmodel

import androidx.lifecycle.ViewModel
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.product.album.data.ShopInfoData
import com.brimetor.art.product.album.service.ArtStoreServiceManager
import app.response.SingleLiveEvent
import kotlinx.coroutines.Job
import app.util3.debugLog
import result.ApiError
import result.ApiResult

class ArtStoreViewModel : ViewModel() {

    /**
     * 商户列表
     */
    val merchantList = SingleLiveEvent<ApiResult<List<ShopInfoData>>>()

    /**
     * Holds the last started request so that the next call can cancel it.
     */
    private var requestJob: Job? = null

    /**
     * 请求专辑商铺列表信息
     *
     * @param albumId 专辑id
     */
    fun requestAlbumMerchantList(albumId: String?) {
        (requestJob?.run {
            "GoodsListViewModel".debugLog("商户信息列表信息请求已开始，取消请求")
            cancel()
        })
        // The new job returned by launch replaces the old one; a null albumId is sent as an empty
        // string.
        requestJob = launch(
            block = {
                val params = mutableMapOf<String, Any?>()
                params["albumId"] = albumId ?: ""
                val data =
                    launchIO {
                        // The coroutine waits here for this result before it logs and posts it.
                        ArtStoreServiceManager.getAlbumMerchantInfoList(params)
                    }
                "GoodsListViewModel".debugLog("商户信息列表，数据结果：${data}")
                merchantList.value = ApiResult.Success(data)
            },
            error = {
                merchantList.value = ApiResult.Failure(ApiError(it.code, it.message))
            })
    }

    companion object

}
