/*
 * Fetches the home activities list from HomeServiceManager and posts the outcome to activitiesData
 * as a Success wrapping the data or a Failure.
 */
package com.brimetor.art.app.home.viewmodel

import androidx.lifecycle.ViewModel
import app.response.SingleLiveEvent
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.app.home.service.HomeServiceManager
import result.ApiError
import result.ApiResult

class HomeActivitiesViewModel: ViewModel(){

    val activitiesData = SingleLiveEvent<ApiResult<*>>()

    /**  请求首页活动列表的数据  */
    fun requestActivitiesListData(params: Map<String, Any>){
        launch({
            val data = launchIO { HomeServiceManager.getHomeActivitiesListData(params) }
            activitiesData.value = ApiResult.Success(data)
        }, {
            // Only the error's code and message go into ApiError, and no local-data flag is set
            // here.
            activitiesData.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }

}
