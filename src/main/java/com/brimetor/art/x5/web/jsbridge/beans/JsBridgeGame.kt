/*
 * Exposes gameBridge to page JavaScript and is tied to the activity lifecycle through
 * DefaultInitLifecycle. A call is dropped if the activity is gone or the JSON has no action.
 * Otherwise dispatchAction runs on the UI thread, where a matching actionFilter stops it, and the
 * full JSON goes on to SysJsBridgeHandlerGame.
 */
package com.brimetor.art.x5.web.jsbridge.beans

import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.syrovio.basemodule.listener.DefaultInitLifecycle
import com.brimetor.art.x5.web.js.SysJsBridgeHandlerGame
import app.util2.JsonUtils
import app.util3.debugLog
import app.util3.hasContent
import app.util3.isActivityGone
import app.webview.UrlMatcher

class JsBridgeGame(
    private val webView: View,
    private val activity: FragmentActivity
) : DefaultInitLifecycle(activity.lifecycle) {
    private var bridgeHandler: SysJsBridgeHandlerGame? = null
    private var actionFilter: UrlMatcher? = null

    init {
        debugLog("JsBridgeGame", "初始化桥接类，${System.currentTimeMillis()}")
        bridgeHandler = SysJsBridgeHandlerGame()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        debugLog("JsBridgeGame", "WebView 页面关闭")
    }

    @JavascriptInterface
    fun gameBridge(data: String) {
        if (isActivityGone(activity)) {
            return
        }
        debugLog("JsBridgeGame", "JS 传递过来的事件数据：$data，当前时间：${System.currentTimeMillis()}")
        // The parsed map is used only to read and check the action; the raw data string is what
        // gets forwarded.
        val action = JsonUtils.parseMap(data)["action"] as String?
        if (!hasContent(action)) {
            debugLog("JsBridgeGame", "事件 action 为空")
            return
        }
        debugLog("JsBridgeGame", "事件 action：$action")
        // JavascriptInterface methods are called on a WebView background thread, so dispatch moves
        // to the UI thread before it touches views.
        activity.runOnUiThread {
            dispatchAction(action, data)
        }
    }

    private fun dispatchAction(action: String?, data: String) {
        // 过滤器命中时不再交给桥接处理
        if (actionFilter != null && actionFilter!!.isAllowedUrl(action)) {
            return
        }
        bridgeHandler?.onJsBridgeHandler(webView, data)
    }
    companion object {

    }
}
