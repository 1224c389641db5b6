/*
 * Runs the search screen's network requests and publishes each outcome to the UI as an ApiResult.
 * Every request method passes two blocks to launch: the first awaits a service call through
 * launchIO and posts Success with the returned value, and the second wraps the error's code and
 * message in an ApiError and posts Failure. Hot keys and search results are held in
 * MutableLiveData, while the menu, focus and benefit results use SingleLiveEvent instead.
 */
package com.brimetor.art.product.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import result.ApiError
import result.ApiResult
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.product.goods.service.GoodsListServiceManager
import com.brimetor.art.product.search.service.SearchServiceManager
import app.response.SingleLiveEvent
import app.util2.LogUtils

class SearchViewModel : ViewModel() {

    companion object{
        /**
         * Log tag for the debug lines written by requestAlbumFocus and requestBenefitData.
         */
        private const val TAG = "SearchFragment"
    }

    //热搜词
    val hotKeys = MutableLiveData<ApiResult<Any?>>()

    //搜索结果
    val searchArt = MutableLiveData<ApiResult<Any?>>()

    //排序筛选菜单
    val orderFilterMenu = SingleLiveEvent<ApiResult<Any?>>()

    //关注状态
    val albumFocus = SingleLiveEvent<ApiResult<Any?>>()

    //权益藏品
    val benefit = SingleLiveEvent<ApiResult<Any?>>()

    /**
     * 搜索结果列表页排序筛选菜单
     */
    fun requestOrderFilterMenuListData(params: Map<String, Any?>) {
        launch({
            val list = launchIO {
                SearchServiceManager.getOrderFilterMenuListData(params)
            }
            orderFilterMenu.setValue(ApiResult.Success(list))
        }, {
            orderFilterMenu.setValue(ApiResult.Failure(ApiError(it.code,it.message)))
        })
    }


    /**
     * 获取关注状态
     */
    fun requestAlbumFocus(params: Map<String, Any?>) {
        launch({
            val focusData = launchIO {
                // The service's returned data is passed unchanged as the Success payload for
                // albumFocus.
                SearchServiceManager.changeAlbumFocusWithData(params)
            }
            LogUtils.debugWithTag(TAG,"搜索结果列表页数据结果, albumId："+focusData)
            albumFocus.setValue(ApiResult.Success(focusData))
        }, {
            albumFocus.setValue(ApiResult.Failure(ApiError(it.code,it.message)))
        })
    }


    /**
     * 权益藏品数据
     */
    fun requestBenefitData(params: Map<String, Any?>) {
        launch({

            // Only the benefit request emits Loading, so its observers see Loading before either
            // Success or Failure.
            benefit.setValue(ApiResult.Loading())
            val data = launchIO {
                // The service takes Map<String, Any>, so params is cast; because of generic
                // erasure, this cast does not check the map's entries.
                GoodsListServiceManager.getNfrBenefitIntroduceData(params as Map<String, Any>)
            }
            LogUtils.debugWithTag(TAG,"搜索结果列表页数据结果-权益藏品-成功")
            benefit.setValue(ApiResult.Success(data))
        }, {
            benefit.setValue(ApiResult.Failure(ApiError(it.code,it.message)))
        })
    }

    /**
     * 搜索页热搜词
     */
    fun requestHotKeyListData() {
        launch({
            val list = launchIO {
                SearchServiceManager.getSearchHotKeyListData()
            }
            hotKeys.setValue(ApiResult.Success(list))
        }, {
            hotKeys.setValue(ApiResult.Failure(ApiError(it.code,it.message)))
        })
    }

    /**
     * 搜索结果列表页数据结果
     */
    fun requestSearchArtListData(params: Map<String, Any?>) {
        launch({
            val data = launchIO {
                SearchServiceManager.getSearchResultListData(params)
            }
            // Result lists go to searchArt, which is separate from the hotKeys list.
            searchArt.setValue(ApiResult.Success(data))
        }, {
            searchArt.setValue(ApiResult.Failure(ApiError(it.code,it.message)))
        })
    }
}
