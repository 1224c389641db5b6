/*
 * Receives JSON event strings from page JavaScript and hands them to a BasicJsBridgeHandler on the
 * UI thread. jsEvent reads the action field only to validate and filter the event, then dispatches
 * the original string unchanged. Events that arrive after the host activity is gone, or that lack
 * an action, are dropped.
 */
package app.webview

import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import app.util2.JsonUtils
import app.util3.debugLog
import app.util3.hasContent
import app.util3.isActivityGone
import com.brimetor.art.x5.web.jsbridge.handlers.BasicJsBridgeHandler

class JsBridge(
        webView: View,
        activity: FragmentActivity,
) {

    /**
     * 处理h5跳转或者其他动作
     */
    private var bridgeHandler: BasicJsBridgeHandler? = null
    private val hostActivity: FragmentActivity
    private val webView: View

    /**
     * 截取js消息事件，匹配到的事件不再交给 bridgeHandler 处理
     */
    private var eventFilter: UrlMatcher? = null

    init {
        this.webView = webView
        this.hostActivity = activity
        debugLog("JsBridge", "初始化桥接类，${System.currentTimeMillis()}")
        bridgeHandler = BasicJsBridgeHandler(activity, webView)
    }

    @JavascriptInterface
    fun jsEvent(data: String) {
        // 如果 Activity 已经销毁了就不处理了
        if (isActivityGone(hostActivity)) {
            return
        }

        debugLog("JsBridge", "JS 传递过来的事件数据：" + data + "，当前时间：" + System.currentTimeMillis())
        val keyValueMap = JsonUtils.parseMap(data)
        // A non-string action value makes this cast throw.
        val action = keyValueMap["action"] as String?
        if (!hasContent(action)) {
            debugLog("JsBridge", "事件 action 为空")
            return
        }

        debugLog("JsBridge", "事件 action：" + action)
        // JavascriptInterface methods run on a WebView background thread, so the dispatch is
        // posted to the UI thread.
        hostActivity.runOnUiThread {
            val filter = eventFilter
            // With no filter, every action is dispatched. With a filter set, actions for which
            // isAllowedUrl returns true are held back.
            val allowedUrl = if (null == filter) {
                true
            } else {
                !filter.isAllowedUrl(action)
            }
            if (allowedUrl) {
                if (null != bridgeHandler) {
                    bridgeHandler!!.dispatchAction(data)
                }
            }
        }
    }
}
