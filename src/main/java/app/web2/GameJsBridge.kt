/*
 * Sends a JSON string to the page by wrapping it with WebBridgeScripts.buildGameBridgeScript and
 * evaluating it in the X5 WebView, then logs the script's result; a null WebView sends nothing.
 */
package app.web2

import app.util3.debugLog
import app.webview.WebBridgeScripts
import com.tencent.smtt.sdk.WebView

/**
 *<p>
 * 描述：游戏JsBridge
 *</p>
 */
object GameJsBridge {

    fun sendToH5(webView: WebView?, json: String) {
        debugLog(TAG, "X5，JsBridge-回传给H5---发起：$json")

        fun logBridgeResult(result: String) {
            debugLog(TAG, "X5，JsBridge-回传给H5---成功：$result")
        }

        webView?.evaluateJavascript(WebBridgeScripts.buildGameBridgeScript(json)) {
            logBridgeResult(it)
        }
    }

    private const val TAG = "JsBridgeGame"
}
