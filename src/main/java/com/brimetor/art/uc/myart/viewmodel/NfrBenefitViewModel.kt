/*
 * Fetches goods benefit data and a goods benefit code through GoodsListServiceManager and posts
 * each outcome to its own SingleLiveEvent as an ApiResult. Only requestGoodsCodeData keeps its
 * Job, so that a newer call can cancel an unfinished one.
 */
package com.brimetor.art.uc.myart.viewmodel

import androidx.lifecycle.ViewModel
import app.response.SingleLiveEvent
import app.util3.debugLog
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.uc.myart.service.GoodsListServiceManager
import result.ApiError
import result.ApiResult
import com.brimetor.art.uc.myart.data.NfrSingleBenefitData
import kotlinx.coroutines.Job

class NfrBenefitViewModel : ViewModel() {
    /**
     * Set only by requestGoodsCodeData, and null until that method is first called.
     */
    private var job: Job? = null
    val goodsResult = SingleLiveEvent<ApiResult<NfrSingleBenefitData>>()

    val goodsCodeResult = SingleLiveEvent<ApiResult<*>>()

    fun requestGoodsCodeData(goodsId: String?, preferentialId:String?) {

        // A previous request that has not finished yet is cancelled before starting again
        job?.let {
            if (!it.isCompleted) {
                debugLog("NfrBenefitViewModel", "请求二维码请求已开始，但未完成，已取消请求，之后重新开始")
                it.cancel()
            }
        }
        // Null ids become empty strings, so both keys are always sent.
        val params = mapOf(
            "gId" to (goodsId?:""),
            "preferentialId" to (preferentialId?:"")
        )
        job = launch({
            // Observers get Loading before this run posts Success or Failure.
            goodsCodeResult.postValue(ApiResult.Loading())

            val data = launchIO {
                GoodsListServiceManager.getNfrBenefitCodeData(params)
            }

            debugLog("NfrBenefitViewModel", "商品列表页，数据结果：${data?.qrCode}")

            // The caller's ids are written onto the returned object; if data is null, both writes
            // are skipped.
            data?.goodsId = goodsId
            data?.preferentialId = preferentialId

            goodsCodeResult.postValue(ApiResult.Success(data))
        }, {
            goodsCodeResult.postValue(ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }


    /**
     * Unlike requestGoodsCodeData, this posts no Loading and keeps no Job, so overlapping calls
     * all run and each one posts its own result.
     */
    fun requestGoodsData(params: Map<String, Any>) {

        launch({

            val data = launchIO {
                GoodsListServiceManager.getNfrBenefitData(params)
            }

            debugLog("NfrBenefitViewModel", "商品列表页，数据结果：${data}")
            goodsResult.postValue(ApiResult.Success(data))
        }, {
            goodsResult.postValue(ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    companion object {

    }
}
