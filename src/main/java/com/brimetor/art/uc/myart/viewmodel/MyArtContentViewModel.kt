/*
 * Sends goods-related requests through GoodsListServiceManager and publishes each outcome on its
 * own observable holder as ApiResult Success or Failure. Four of the requests store their Job in a
 * field and cancel an unfinished predecessor before launching again. The album focus request
 * stores no Job. Each block fetches its data inside launchIO, logs the result and then sets its
 * holder. The error branch turns the reported code and message into an ApiError.
 */
package com.brimetor.art.uc.myart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import app.response.SingleLiveEvent
import app.util3.debugLog
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import result.ApiError
import result.ApiResult
import com.brimetor.art.uc.myart.data.ArtFilterMenuItemData
import com.brimetor.art.uc.myart.data.MyArtDataTotal
import com.brimetor.art.uc.myart.service.GoodsListServiceManager

class MyArtContentViewModel : ViewModel() {

    companion object {
        private const val TAG: String = "MyArtContentViewModel"
    }

    /**
     * Holds the most recent goods list request; when it is null or completed, the next call
     * launches without cancelling anything.
     */
    private var goodsJob: Job? = null

    val goodsState = MutableLiveData<ApiResult<MyArtDataTotal>>()

    fun requestGoodsData(params: Map<String, Any>) {
        debugLog(TAG, "商品列表页请求开始")
        // A call that arrives while the previous job is still running cancels that job first, so a
        // slower earlier response should not overwrite the newer one in goodsState; two quick
        // calls leave only the second job active.
        if (goodsJob?.isCompleted == false) {
            debugLog(TAG, "商品列表页请求已开始，取消请求")
            goodsJob?.cancel()
        }
        goodsJob = launch(
            block = {
                val myArtDataTotal = launchIO {
                    GoodsListServiceManager.getMyArtData(params)
                }
                debugLog(TAG, "商品列表页，数据结果：${myArtDataTotal?.list?.size}")
                goodsState.setValue(ApiResult.Success(myArtDataTotal))
            },
            error = {
                goodsState.setValue(ApiResult.Failure(ApiError(it.code, it.message)))
            }
        )
    }

    private var dialogJob: Job? = null

    /**
     * Dialog results go out through SingleLiveEvent, while the main list in goodsState uses
     * MutableLiveData.
     */
    val dialogGoodsEvent = SingleLiveEvent<ApiResult<MyArtDataTotal>>()

    fun requestDialogGoodsListData(params: Map<String, Any>) {
        if (dialogJob?.isCompleted == false) {
            debugLog(TAG, "弹窗列表页请求已开始，取消请求")
            dialogJob?.cancel()
        }
        dialogJob = launch(
            block = {
                val myArtDataTotal = launchIO {
                    GoodsListServiceManager.getMyArtDialogData(params)
                }
                debugLog(TAG, "商品列表页，数据结果：${myArtDataTotal?.list?.size}")
                dialogGoodsEvent.setValue(ApiResult.Success(myArtDataTotal))
            },
            error = {
                dialogGoodsEvent.setValue(ApiResult.Failure(ApiError(it.code, it.message)))
            }
        )
    }

    private var batchCancelJob: Job? = null

    var batchCancelEvent = SingleLiveEvent<ApiResult<Int>>()

    /**
     * Builds the request map itself under the keys type, albumId and gIds, sending a null albumId
     * as an empty string; the Int returned by the service becomes the success value.
     */
    fun requestBatchCancelAlbumResell(type: Int, albumId: String?, goodsIds: List<String>) {
        if (batchCancelJob?.isCompleted == false) {
            debugLog(TAG, "批量取消某专辑寄售订单请求已开始，取消请求")
            batchCancelJob?.cancel()
        }
        batchCancelJob = launch(
            block = {
                val params: MutableMap<String, Any> = mutableMapOf()
                params["type"] = type
                params["albumId"] = albumId ?: ""
                params["gIds"] = goodsIds
                val batchCancelNum = launchIO {
                    GoodsListServiceManager.requestBatchCancelAlbumResell(params)
                }
                debugLog(TAG, "批量取消某专辑寄售订单，数据结果：$batchCancelNum")
                batchCancelEvent.setValue(ApiResult.Success(batchCancelNum))
            },
            error = {
                batchCancelEvent.setValue(ApiResult.Failure(ApiError(it.code, it.message)))
            }
        )
    }

    private var filterMenuJob: Job? = null

    var filterMenuState = MutableLiveData<ApiResult<List<ArtFilterMenuItemData>>>()

    fun requestArtFilterMenuData(params: Map<String, Any>) {
        if (filterMenuJob?.isCompleted == false) {
            debugLog(TAG, "藏品筛选菜单请求已开始，取消请求")
            filterMenuJob?.cancel()
        }
        filterMenuJob = launch(
            block = {
                val filterMenuList = launchIO {
                    GoodsListServiceManager.getArtFilterMenuData(params)
                }
                debugLog(TAG, "藏品筛选菜单列表，数据结果：${filterMenuList?.size}")
                filterMenuState.setValue(ApiResult.Success(filterMenuList))
            },
            error = {
                filterMenuState.setValue(ApiResult.Failure(ApiError(it.code, it.message)))
            }
        )
    }

    val albumFocusState = MutableLiveData<ApiResult<Any>>()

    /**
     * No Job is kept for this request, so overlapping calls are not cancelled; each one sets
     * albumFocusState when it finishes, in whatever order they complete.
     */
    fun requestAlbumFocus(params: Map<String, Any>) {
        launch(
            block = {
                val albumFocusBean = launchIO {
                    GoodsListServiceManager.getAlbumFocusData(params)
                }
                debugLog(TAG, "商品列表页，数据结果, albumId：$albumFocusBean")
                albumFocusState.setValue(ApiResult.Success(albumFocusBean))
            },
            error = {
                albumFocusState.setValue(ApiResult.Failure(ApiError(it.code, it.message)))
            }
        )
    }

}
