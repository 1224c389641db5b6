/*
 * Builds a flow that can emit up to two results: a cached home page snapshot from the local
 * database, then the server result. The cache is read only on first page entry, and a successful
 * server response with content is written back as that cache. Errors from either step become log
 * lines or a Failure emission instead of leaving the flow.
 */
package com.brimetor.art.app.home.viewmodel

import kotlinx.coroutines.flow.Flow
import app.util3.debugLog
import app.util3.hasContent
import com.syrovio.commonmodule.ext.flowIO
import com.syrovio.commonmodule.ext.toHttpThrowable
import com.brimetor.art.app.home.data.HomePageDataTotal
import com.brimetor.art.app.home.data.local.HomeTopLocalData
import com.brimetor.art.app.home.service.HomeServiceManager
import database.AppDatabase
import result.ApiError
import result.ApiResult
import app.util2.JsonUtils

// 关键在于 emit 的位置：先 emit 本地数据，再 emit 网络数据。
// Flow 的分步发送能力——emit 可以多次调用，每调用一次就发送一个值，不必等所有数据准备好。
class HomePageRepository {

    companion object {
        private const val HOME_FRAGMENT_TAG = "HomeFragmentLog"
    }

    suspend fun fetchData(isFirstEnterPage: Boolean): Flow<ApiResult<*>> {
        return flowIO {
//            把需要执行的代码放在 flowIO {} 里
            val dao = AppDatabase.getInstance().homeTopLocalDao()
            // Records whether a cached result was emitted, so a later network Failure can carry
            // that fact.
            var hasLocalData = false
            if (isFirstEnterPage) {
                try {
//            先读取本地缓存数据
                    debugLog(HOME_FRAGMENT_TAG, "当前线程1：${Thread.currentThread()}")
                    // Id 0 is the single cache row, and it is the same id the insert below writes.
                    val home = dao.queryById(0)
                    debugLog(HOME_FRAGMENT_TAG, "本地数据：${home?.id}")
                    if (home != null) {
                        val top =
                            JsonUtils.parseObject(home.content, HomePageDataTotal::class.java)
                        hasLocalData = true
                        // Flagged with true to mark the value as cached. Example: with a cache row
                        // and a failed request, the collector receives Success(cached, true) and
                        // then Failure(..., true).
                        emit(ApiResult.Success(top, true))
                    }
                } catch (e: Throwable) {
                    // Cache read or parse errors are only logged, so the network request below
                    // still runs.
                    debugLog(HOME_FRAGMENT_TAG, "Flow 内部错误：${e.message}")
                }
            }
            try {
                debugLog(HOME_FRAGMENT_TAG, "当前线程2：${Thread.currentThread()}")
                val info = HomeServiceManager.getHomeTopInfoData()
                debugLog(HOME_FRAGMENT_TAG, "服务器数据：${info?.banner?.size}")
                if (hasContent(info)) {
                    dao.insert(
                        HomeTopLocalData(0, JsonUtils.toJsonString(info), false)
                    )
                }
                // Emitted even when hasContent rejects info, in which case the cache is left
                // unchanged.
                emit(ApiResult.Success(info))
            } catch (e: Throwable) {
                val toThrowable = toHttpThrowable(e)
                debugLog(HOME_FRAGMENT_TAG, "请求数据错误：${toThrowable.code}")
                // When isFirstEnterPage is false, hasLocalData stays false here.
                emit(ApiResult.Failure(ApiError(toThrowable.code, toThrowable.message, hasLocalData)))
            }
        }
    }
}
