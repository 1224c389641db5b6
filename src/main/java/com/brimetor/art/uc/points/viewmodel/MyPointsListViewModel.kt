/*
 * Runs the points-list request with the given parameters inside launchIO and publishes the outcome
 * to pointsState as a success or a failure, so callers observe pointsState after calling
 * requestMyPointsData.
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

class MyPointsListViewModel : ViewModel() {

    companion object {
    }

    /**
     * Holds only the latest outcome, and the success payload is typed Any, so observers must cast
     * it themselves.
     */
    val pointsState = MutableLiveData<ApiResult<Any>>()

    fun requestMyPointsData(params: Map<String, Any>) {

        // The second lambda receives the error's code and message and turns them into a Failure,
        // so both outcomes reach observers through the same LiveData.
        launch({
            val data = launchIO {
                GoodsListServiceManager.requestMyPointsListData(params)
            }
            debugLog("RequestMyPoints", "我的钻石，数据结果：${data}")
            // Assigning value rather than posting it relies on this block resuming on the main
            // thread.
            pointsState.value = ApiResult.Success(data)
        },
            {
                pointsState.value = ApiResult.Failure(ApiError(it.code, it.message))
            })
    }


}
