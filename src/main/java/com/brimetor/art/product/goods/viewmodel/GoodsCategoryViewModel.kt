/*
 * Backs the goods category screen by fetching category data and publishing each result to LiveData
 * for the UI to observe. Three loaders collect a repository flow inside viewModelScope and keep
 * one Job each, cancelling the earlier request before starting another so a slower older response
 * cannot overwrite a newer one. The two user-classify calls go through the launch and launchIO
 * helpers instead, cast the returned value, and post either ApiResult.Success or an
 * ApiResult.Failure built from the error's code and message.
 */
package com.brimetor.art.product.goods.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiError
import result.ApiResult
import app.response.SingleLiveEvent
import app.util2.toJsonString
import app.util3.debugLog
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.syrovio.commonmodule.service.HttpThrowable
import com.brimetor.art.product.goods.data.ClassifyInfoBean
import com.brimetor.art.product.goods.data.FocusRecommendGroupData
import com.brimetor.art.product.goods.service.GoodsListServiceManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GoodsCategoryViewModel : ViewModel() {

    /**
     * Handle of the latest NFR classify request, checked and cancelled by getNfrClassifyData
     * before it launches a new one.
     */
    private var nfrClassifyJob: Job? = null
    val nfrLiveData = MutableLiveData<ApiResult<Any>>()
    val focusLiveData = MutableLiveData<ApiResult<Any>>()
    val focusEventChannel = MutableLiveData<ApiResult<Any>>()
    val nfrEventChannel = SingleLiveEvent<ApiResult<Any>>()

    /**
     * These jobs are never set back to null, so every call after the first cancels the previous
     * job; cancelling a job that already finished has no effect.
     */
    private var filterDicJob: Job? = null
    private var focusRecommendJob: Job? = null
    /**
     * Only this stream is typed, because fetchFocusRecommendData emits results whose data is
     * FocusRecommendGroupData.
     */
    val focusRecommendLiveData = MutableLiveData<ApiResult<FocusRecommendGroupData>>()
    val nfrClassifyLiveData = MutableLiveData<ApiResult<Any>>()
    val filterDicListLiveData = SingleLiveEvent<ApiResult<Any>>()
    val recommendLiveData = MutableLiveData<ApiResult<Any>>()
    val userClassifyListLiveData = MutableLiveData<ApiResult<Any>>()
    val saveClassifyLiveData = MutableLiveData<ApiResult<Any>>()

    companion object {

    }

    /**
     * 获取筛选菜单字典列表信息
     */
    fun loadFilterDicList() {
        // Cancelling here stops the old collect, so a response from an earlier call cannot reach
        // filterDicListLiveData after a newer call has started.
        if (filterDicJob != null) {
            debugLog(
                "GoodsCategoryTabViewModel",
                "筛选菜单字典列表信息请求已开始，取消请求"
            )
            filterDicJob!!.cancel()
        }
        filterDicJob = viewModelScope.launch {
            // A new repository is created on each call, so no state is shared between requests.
            GoodsCategoryListRepository()
                .fetchFilterDicListData()
                .collect { result ->
                    debugLog(
                        "GoodsCategoryTabViewModel",
                        "分类：ViewModel 中线程，无论请求成功或失败都会显示：" + Thread.currentThread()
                    )
                    debugLog(
                        "GoodsCategoryTabViewModel",
                        "筛选菜单列表合并查询数据结果, fetchFilterDicListData：" + result.data.toJsonString()
                    )
                    // Every emission of the flow is posted, so observers see each one rather than
                    // only the last.
                    filterDicListLiveData.value = result
                }
        }
    }

    /**
     * 发请求获取数据
     */
    fun getFocusRecommendData(params: Map<String, Any>, isLogin: Boolean) {
        // Same cancel-then-launch rule as loadFilterDicList, so only the newest params reach
        // focusRecommendLiveData.
        if (focusRecommendJob != null) {
            debugLog(
                "GoodsCategoryTabViewModel",
                "寄售关注、推荐状态及分类列表请求已开始，取消请求"
            )
            focusRecommendJob!!.cancel()
        }
        focusRecommendJob = viewModelScope.launch {
            GoodsCategoryListRepository()
                .fetchFocusRecommendData(params, isLogin)
                .collect { result ->
                    debugLog(
                        "GoodsCategoryTabViewModel",
                        "分类：ViewModel 中线程，无论请求成功或失败都会显示：" + Thread.currentThread()
                    )
                    debugLog(
                        "GoodsCategoryTabViewModel",
                        "分类合并查询数据结果, fetchFocusRecommendData：" + result.data.toJsonString()
                    )

                    focusRecommendLiveData.value = result
                }
        }
    }

    /**
     * 发请求获取数据
     */
    fun getNfrClassifyData(params: Map<String, Any>, isLogin: Boolean) {
        // A call with new params cancels a pending one, so the list shown matches the latest
        // params.
        if (nfrClassifyJob != null) {
            debugLog(
                "GoodsCategoryTabViewModel",
                "NFR藏品-分类列表请求已开始，取消请求"
            )
            nfrClassifyJob!!.cancel()
        }
        nfrClassifyJob = viewModelScope.launch {
            GoodsCategoryListRepository()
                .fetchNfrClassifyData(params, isLogin)
                .collect { result ->
                    debugLog(
                        "GoodsCategoryTabViewModel",
                        "分类：ViewModel 中线程，无论请求成功或失败都会显示：" + Thread.currentThread()
                    )
                    debugLog(
                        "GoodsCategoryTabViewModel",
                        "分类合并查询数据结果, fetchNFRFocusRecommendData：" + result.data.toJsonString()
                    )
                    nfrClassifyLiveData.value = result
                }
        }
    }

    /**
     * 获取（加入关注）分类信息
     */
    @Suppress("UNCHECKED_CAST")
    fun getUserClassifyListData(params: Map<String, Any>) {
        // The first lambda runs the request and the second receives the failure, whose code and
        // message become the ApiError.
        launch({
            // Whatever launchIO returns is cast to a list; the cast is unchecked, so the element
            // type is not verified at runtime.
            val userClassifyListInfo = launchIO {
                GoodsListServiceManager.getUserClassifyListData(params)
            } as List<ClassifyInfoBean>
            debugLog(
                "GoodsCategoryTabViewModel",
                "寄售区数字藏品用户关注的分类列表，数据结果, userClassifyListInfo：" + userClassifyListInfo.toJsonString()
            )
            userClassifyListLiveData.value = ApiResult.Success(userClassifyListInfo)
        }, {
            userClassifyListLiveData.value = ApiResult.Failure(ApiError(it.code, it.message))

        })
    }

    /**
     * 保存（加入关注）分类信息
     */
    @Suppress("UNCHECKED_CAST")
    fun saveClassifyData(params: Map<String, Any>) {
        launch({
            // The save result is cast to String before being logged and posted as Success.
            val saveResultInfo = launchIO {
                GoodsListServiceManager.saveUserClassifyData(params)
            } as String
            debugLog(
                "GoodsCategoryTabViewModel",
                "寄售区数字藏品保存关注的分类列表，数据结果, saveResultInfo：" + saveResultInfo.toJsonString()
            )
            // saveClassifyLiveData receives one Success or one Failure per call.
            saveClassifyLiveData.value = ApiResult.Success(saveResultInfo)
        }, {
            saveClassifyLiveData.value = ApiResult.Failure(ApiError(it.code, it.message))

        })
    }

}
