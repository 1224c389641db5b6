/*
 * Fetches the router configuration from the encrypted open REST API, serializes it to JSON and
 * applies it with initRouterConfig, falling back to initDefaultRouterConfig when the request
 * fails.
 */
package com.brimetor.art.app.router

import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.AppContext
import app.util2.JsonUtils
import app.response.unwrapData
import app.rest.getOpenRestApiEncrypt
import app.util3.debugLog
import com.syrovio.commonmodule.business2.RouterConfigData
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import router.initDefaultRouterConfig
import router.initRouterConfig

class RouterViewModel : ViewModel() {

    companion object {
        private const val TAG = "router_config"
    }

    /**
     * This is a getter, so each access builds a service against the current base URL.
     */
    private val apiService: ApiService
        get() = getOpenRestApiEncrypt(AppContext.getBaseUrl(), ApiService::class.java)

    private suspend fun getRouterConfigData(): RouterConfigData = apiService.fetchRouterConfig().unwrapData()

    fun requestData() {
        launch({
            val data = launchIO {
                getRouterConfigData()
            }
            val json = JsonUtils.toJsonString(data)
            debugLog(TAG, "获取路由配置-成功：$json")
            initRouterConfig(json)
        }, {
            // The error handler logs the failure code and installs the default configuration
            // instead.
            debugLog(TAG, "获取路由配置-失败：${it.code}")
            initDefaultRouterConfig()
        })
    }
}
