/*
 * Builds a flow that may first emit cached home list data from the local database and then emits
 * the server result, refreshing the cache on page one. A pageType of 0 uses record 1 and the
 * art-list call, and any other value uses record 2 and the blind-art call. The boolean in each
 * emitted Success is true for cached data and false for server data. A Failure carries whether a
 * cache record had been found.
 */
package com.brimetor.art.app.home.viewmodel

import com.syrovio.commonmodule.ext.flowIO
import com.syrovio.commonmodule.ext.toHttpThrowable
import com.brimetor.art.app.home.data.ArtGoodsDetailData
import com.brimetor.art.app.home.data.HomeArtListData
import com.brimetor.art.app.home.data.local.HomeTopLocalData
import com.brimetor.art.app.home.service.HomeServiceManager
import database.AppDatabase
import app.util2.JsonUtils
import result.ApiError
import result.ApiResult
import app.util3.debugLog
import app.util3.hasContent

class HomeBlindArtListRepository {

    companion object{

        private const val TAG = "HomeFragmentLog"

    }

    /**
     * An optional cached Success comes first, then a server Success or a Failure, all in one
     * collection.
     */
    suspend fun fetchData(isFirstEnterPage: Boolean, params: Map<String, Any>, pageType: Int, currentPage: Int) = flowIO<ApiResult<*>> {
        val homeTopLocalDao = AppDatabase.getInstance().homeTopLocalDao()
        // Set to true as soon as a non-empty page-one record is found, before parsing, and later
        // passed into the Failure.
        var isLocalAvailable = false

        // 1. 本地缓存优先：获取本地数据并同步给调用者
        if (isFirstEnterPage) {
            // Any error reading or parsing the cache is only logged, so the server request below
            // still runs.
            try {
                // 调试输出
                debugLog(TAG, "当前线程1：${Thread.currentThread()}")
                // 根据pageType读取对应本地数据
                val homeLocalBean = if (pageType == 0) {
                    homeTopLocalDao.queryById(1) // 数字藏品类型=1
                } else {
                    homeTopLocalDao.queryById(2) // 盲盒类型=2
                }
                debugLog(TAG, "${if(pageType == 0) "数字藏品" else "盲盒"}的本地数据：${homeLocalBean?.content?.length}")
                // 有本地数据时：用本地数据初始化并立即发射（同步给调用者）
                if (homeLocalBean?.content.hasContent() && currentPage == 1) {
                    isLocalAvailable = true
                    // The stored listData flag picks the parse shape: true means an array of
                    // ArtGoodsDetailData and false a single HomeArtListData. This matches how
                    // records 2 and 1 are written below.
                    if (homeLocalBean!!.listData) {
                        val cacheData = JsonUtils.parseArray(homeLocalBean.content, ArtGoodsDetailData::class.java)
                        emit(ApiResult.Success(cacheData, true)) // 👈 在这里发射成功
                    } else {
                        val cacheData = JsonUtils.parseObject(homeLocalBean.content, HomeArtListData::class.java)
                        emit(ApiResult.Success(cacheData, true)) // 👈 在这里发射成功
                    }
                }
            } catch (e: Throwable) {
                debugLog(TAG, "Flow 内部错误：${e.message}")
            }
        }

        // 2. 调用服务器接口（无论本地是否有数据都执行）
        try {
            debugLog(TAG, "当前线程2：${Thread.currentThread()}")
            if (pageType == 0) {
                // 服务器获取-数字藏品类型=1
                val serverData = HomeServiceManager.getHomeArtListData(params)
                debugLog(TAG, "服务器数据-数字藏品：${serverData?.list?.size}")
                // Only page one overwrites record 1. An empty response replaces it with empty
                // content, so older cached data is not kept.
                if (currentPage == 1) {
                    // 接口返回数据：有则存储数据，无则存储空内容
                    if (serverData.hasContent()) {
                        homeTopLocalDao.insert(HomeTopLocalData(1, JsonUtils.toJsonString(serverData), false))
                    } else {
                        homeTopLocalDao.insert(HomeTopLocalData(1, "", false))
                    }
                }
                emit(ApiResult.Success(serverData, false))
            } else {
                // 服务器获取-盲盒类型=2
                val serverData = HomeServiceManager.getBlindArtListData(params)
                debugLog(TAG, "服务器数据-盲盒：${serverData?.size}")
                if (currentPage == 1) {
                    // 接口返回数据：有则存储数据，无则存储空内容
                    if (serverData.hasContent()) {
                        // Record 2 is stored with listData true because this result is read back
                        // as an array.
                        homeTopLocalDao.insert(HomeTopLocalData(2, JsonUtils.toJsonString(serverData), true))
                    } else {
                        homeTopLocalDao.insert(HomeTopLocalData(2, "", true))
                    }
                }
                emit(ApiResult.Success(serverData, false))
            }
        } catch (throwable: Throwable) {
            // Converted so the Failure gets a code and message, whatever the type of the thrown
            // error.
            val e = throwable.toHttpThrowable()
            debugLog(TAG, "请求数据错误：msg: ${throwable.message}, exception: ${throwable.cause?.stackTraceToString()}")
            // 通过Flow返回失败结果，携带是否已有本地数据的标记
            emit(ApiResult.Failure(ApiError(e.code, e.message, isLocalAvailable)))
        }
    }
}
