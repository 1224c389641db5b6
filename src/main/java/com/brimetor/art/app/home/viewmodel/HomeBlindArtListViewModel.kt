package com.brimetor.art.app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.response.SingleLiveEvent
import kotlinx.coroutines.launch
import result.ApiResult
import app.util3.debugLog

class HomeBlindArtListViewModel : ViewModel() {

    companion object {

        private const val TAG = "HomeFragmentLog"

    }

    // 数字藏品ApiResult
    val digitalCollectionData = SingleLiveEvent<ApiResult<*>>()

    // 盲盒ApiResult
    val pelnoVelData = SingleLiveEvent<ApiResult<*>>()

    /**  缓存获取数据  */
    fun requestGoodsData(isFirstEnterPage: Boolean, params: Map<String, Any>, pageType: Int, currentPage: Int) {
        // Each call starts a new coroutine and repository, and earlier calls are not cancelled, so
        // overlapping requests can each post results.
        viewModelScope.launch {
            // 创建Repository实例
            val repository = HomeBlindArtListRepository()
            // 调用Repository的fetchData方法，返回Flow
            val flow = repository.fetchData(isFirstEnterPage, params, pageType, currentPage)
            // 使用.collect收集Flow发射的数据
            flow.collect { result ->
                // 在主线程更新UI
                debugLog(TAG, "ViewModel 中线程，无论请求成功或失败都会显示：${Thread.currentThread()}")
                // pageType 0 goes to digitalCollectionData and any other value to pelnoVelData.
                // One call may post twice, first from the cache and then from the server.
                if (pageType == 0) {
                    digitalCollectionData.value = result
                } else {
                    pelnoVelData.value = result
                }
            }
        }
    }
}
