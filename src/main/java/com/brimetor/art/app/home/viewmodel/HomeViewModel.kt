/*
 * Requests home page data from HomePageRepository and writes every flow emission into homeResult
 * in order. On first entry this can be a cached result followed by the server result or a Failure.
 */
package com.brimetor.art.app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import app.response.SingleLiveEvent
import app.util3.debugLog
import result.ApiResult
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {

    companion object {
        private const val HOME_FRAGMENT_TAG = "HomeFragmentLog"
    }

    //    外层可变LiveData
    val homeResult = SingleLiveEvent<ApiResult<*>>()

    fun requestHomeData(isFirstEnterPage: Boolean) {
        viewModelScope.launch {
            // 先收到本地缓存数据，再收到网络数据，每个结果都写入 LiveData
            val fetchData = HomePageRepository().fetchData(isFirstEnterPage)
            fetchData.collect(object : FlowCollector<ApiResult<*>> {
                override suspend fun emit(value: ApiResult<*>) {
                    debugLog(
                        HOME_FRAGMENT_TAG,
                        "ViewModel 中线程，无论请求成功或失败都会显示：${Thread.currentThread()}"
                    )
                    // Each emission overwrites the previous value, so a network result replaces a
                    // cached one.
                    homeResult.value = value
                }
            })
        }

    }
}
