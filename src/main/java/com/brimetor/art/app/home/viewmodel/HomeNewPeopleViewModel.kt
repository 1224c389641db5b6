/*
 * Fetches the newcomer plan data through HomeServiceManager and reports it on newPeopleResult as
 * one ApiResult: Success wrapping the returned data, or Failure built from the error's code and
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

//新人企划
class HomeNewPeopleViewModel : ViewModel() {

    //    外层可变LiveData
    val newPeopleResult = SingleLiveEvent<ApiResult<*>>()

    fun requestNewPeopleData(params: Map<String, Any>) {
        launch(this, {
            val data = launchIO{
                HomeServiceManager.requestNewPeopleData(params)
            }
            // If the fetch throws, this Success assignment is skipped.
            newPeopleResult.value = ApiResult.Success(data)
        }, {
            newPeopleResult.value = ApiResult.Failure(ApiError(it.code, it.message))
        })

    }

}
