/*
 * Fetches the gateway switch from an encrypted REST endpoint, saves it through LoginUtils and
 * broadcasts an EventBus event. requestData starts a coroutine with the launch helper, which is
 * tied to this view model, and runs the network call inside launchIO. The flag is then saved and
 * the event is posted. Errors are only logged, so any previously stored flag stays in effect.
 */
package com.brimetor.art.app.alveria

import androidx.lifecycle.ViewModel
import app.alveria.AlveRiaConfigApi
import org.greenrobot.eventbus.EventBus
import event.EventMessage
import app.config.LoginUtils
import app.response.unwrapData
import app.rest.ApiBase
import app.rest.getOpenRestApiEncrypt
import app.util2.LogUtils
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.app.alveria.data.AlveRiaConfigData

/**
 * 微信云开发网关配置 ViewModel
 */
class AlveRiaViewModel : ViewModel() {

    companion object {
    }

    fun alveRiaApi(): AlveRiaConfigApi {
        // The API is built on every call, so each request uses whatever token ApiBase holds at
        // that moment.
        return getOpenRestApiEncrypt(ApiBase.currentToken(), AlveRiaConfigApi::class.java)
    }

    // 网关请求结果
    private suspend fun getAlveRiaData(): AlveRiaConfigData? {
        return unwrapData(alveRiaApi().getAlveRiaConfig())
    }

    fun requestData() {
        launch(viewModel = this, block = {
            val data = launchIO {
                return@launchIO getAlveRiaData()
            }
            LogUtils.debugWithTag("http_wx_gate_cf", "网关配置-成功：${data?.wxGateWayFalg}")
            if (data?.wxGateWayFalg != null) {
                LoginUtils.setWxGateWayFlag(data.wxGateWayFalg)
                // 通知网关开关已更新
                EventBus.getDefault().post(EventMessage<Any>(10001028))
            }
        }, error = {
            LogUtils.logWithTag("http_wx_gate_cf", "网关配置-错误：${it.code}")
        })
    }

}
