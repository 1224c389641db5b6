/*
 * Loads a goods list and the data for a benefit dialog through GoodsListServiceManager, publishing
 * each outcome as an ApiResult on its own LiveData. Each request runs in a coroutine started by
 * launch, with the service call inside launchIO, and errors become ApiResult.Failure. Both methods
 * share the job field, so a new call first cancels the request it refers to.
 */
package com.brimetor.art.product.goods.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.product.goods.data.GoodsListData
import com.brimetor.art.product.goods.data.NfrBenefitDialogAllData
import com.brimetor.art.product.goods.data.NfrSingleBenefitData
import com.brimetor.art.product.goods.service.GoodsListServiceManager
import kotlinx.coroutines.Job
import app.response.SingleLiveEvent
import app.util3.debugLog
import result.ApiError
import result.ApiResult

class GoodsContentListViewModel : ViewModel() {
    /**
     * job refers to the latest request of either kind, while benefitJob refers only to the benefit
     * request.
     */
    private var job: Job? = null
    private var benefitJob: Job? = null
    val goodsListLiveData = MutableLiveData<ApiResult<GoodsListData>>()
    val benefitDialogLiveData = SingleLiveEvent<ApiResult<NfrBenefitDialogAllData>>()

    fun requestBenefitDialogData(
        params: Map<String, Any>,
        goodsName: String,
        albumId: String,
        goodsId: String,
        gStatus: Int?,
        gNum: String?,
        priceCny: String?
    ) {
        // The previous job is cancelled here while it is still active, so an earlier reply
        // cannot overwrite the newer dialog data.
        benefitJob?.apply {
            if (isActive) {
                cancel()
                debugLog(
                    TAG,
                    "请求权益数据，取消请求"
                )
            }
        }
        benefitJob = launch({
            // Loading is posted only for the dialog; the list LiveData never receives a loading
            // state.
            benefitDialogLiveData.value = ApiResult.Loading()
            val benefitInfo: NfrSingleBenefitData? =
                launchIO { GoodsListServiceManager.getNfrBenefitData(params) }
            debugLog(
                TAG,
                "返回数据结果：$benefitInfo"
            )
            // Combines the caller's goods fields with the fetched benefit info, which may be null,
            // into one dialog object.
            val dialogData = NfrBenefitDialogAllData(
                2,
                goodsName,
                albumId,
                goodsId,
                gStatus,
                gNum,
                priceCny,
                benefitInfo
            )
            benefitDialogLiveData.value = ApiResult.Success(dialogData)
        }, error = {
            benefitDialogLiveData.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
        // From here job refers to the benefit request, so a following requestGoodsData cancels it
        // instead of a goods request still running.
        job = benefitJob
    }

    fun requestGoodsData(params: Map<String, Any>) {
        // There is no isActive check here; cancelling a finished job has no effect.
        job?.apply {
            debugLog(
                TAG,
                "专辑寄售商品列表页请求已开始，取消请求"
            )
            cancel()
        }
        job = launch({
            val homeGoodsInfo: GoodsListData? =
                launchIO { GoodsListServiceManager.getGoodsListData(params) }
            debugLog(
                TAG,
                "商品列表页，数据结果：${homeGoodsInfo?.list?.size}"
            )
            // Success is posted even when the service returned null, so observers must handle a
            // null payload.
            goodsListLiveData.value = ApiResult.Success(homeGoodsInfo)
        }, error = {
            goodsListLiveData.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }

    companion object {
        private const val TAG = "GoodsListViewModel"
    }
}
