/*
 * Loads the points summary inside launchIO with no parameters and publishes it to pointsState as a
 * typed MyPointsData success or as a failure, so observers call requestMyPointsData and then watch
 * pointsState.
 */
package com.brimetor.art.uc.points.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util3.debugLog
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.uc.myart.service.GoodsListServiceManager
import result.ApiError
import result.ApiResult
import com.brimetor.art.uc.points.data.MyPointsData

/**
 *  我的钻石
 */
class RequestMyPointsViewModel : ViewModel() {

    companion object {


    }

    /**
     * Unlike the list view model, this state is typed, so observers read MyPointsData without
     * casting.
     */
    val pointsState = MutableLiveData<ApiResult<MyPointsData>>()

    fun requestMyPointsData() {

        launch({
            val data = launchIO {
                GoodsListServiceManager.requestMyPointsData()
            }
            debugLog("RequestMyPoints", "我的钻石，数据结果：${data}")
            pointsState.value = ApiResult.Success(data)
        },
            {
                // Each call replaces the previous value, so observers see only the most recent
                // request's outcome, with its error code and message copied into ApiError.
                pointsState.value = ApiResult.Failure(ApiError(it.code, it.message))
            })
    }
}
