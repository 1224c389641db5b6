/*
 * Fetches user art info from GoodsListServiceManager and publishes each outcome to uiState as an
 * ApiResult: Success wraps the fetched data, and Failure wraps an ApiError.
 */
package com.brimetor.art.uc.myart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util3.debugLog
import app.util3.hasContent
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.syrovio.commonmodule.service.HttpThrowable
import com.brimetor.art.uc.myart.service.GoodsListServiceManager
import result.ApiError
import result.ApiResult

class UserArtInfoViewModel : ViewModel() {
    /**
     * Set only through postValue, so it can be updated off the main thread; if several posts
     * arrive before observers run, only the last one is delivered.
     */
    val uiState: MutableLiveData<ApiResult<*>> = MutableLiveData()


    fun requestGoodsData(params: Map<String, Any?>) {
        // The second lambda handles an HttpThrowable and passes its code and message into the
        // Failure.
        launch({
            val result = launchIO {
                GoodsListServiceManager.getUserArtInfoData(params)
            }

            debugLog(TAG, "商品列表页，数据结果：${result?.userName}")
            // A result that fails hasContent is reported as Failure with code -1 and an empty
            // message.
            if (result.hasContent) {
                uiState.postValue(
                    ApiResult.Success(
                        data = result
                    )
                )
            } else {
                uiState.postValue(
                    ApiResult.Failure(
                        error = ApiError(code = -1, message = "")
                    )
                )
            }
        }, { error: HttpThrowable ->
            uiState.postValue(
                ApiResult.Failure(
                    error = ApiError(
                        code = error.code,
                        message = error.message
                    )
                )
            )
        })
    }

    companion object {
        private const val TAG = "UserArtInfoViewModel"
    }
}
