/*
 * Fetches the curated plan list through HomeServiceManager and reports it on planResult as one
 * ApiResult: Success wrapping the returned data, or Failure built from the error's code and
 * message.
 */
package com.brimetor.art.app.home.viewmodel

import androidx.lifecycle.ViewModel
import app.response.SingleLiveEvent
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.app.home.service.HomeServiceManager
import result.ApiError
import result.ApiResult

//精选企划
class HomeIssuePlanViewModel : ViewModel() {

    //    外层可变LiveData
    val planResult = SingleLiveEvent<ApiResult<*>>()

    fun requestIssuePlanListData(params: Map<String, Any>) {
        launch(this, {
            val data = launchIO{
                HomeServiceManager.getHomeIssuePlanData(params)
            }
            // If the fetch throws, this Success assignment is never reached.
            planResult.value = ApiResult.Success(data)
        }, {
            planResult.value = ApiResult.Failure(ApiError(it.code, it.message))
        })

    }

}
