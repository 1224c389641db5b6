/*
 * Sends a value back to the page by evaluating WebBridgeScripts.buildGameBridgeScript output in
 * whichever web view kind is passed, logging the request and the returned result.
 */
package jsbridge

import android.view.View
import android.webkit.WebView
import com.tencent.smtt.sdk.WebView as X5WebView
import app.util2.LogUtils
import app.webview.WebBridgeScripts

object JsBridge {
    fun callJs(view: View?, value: String) {
        LogUtils.logWithTag("JsBridgeGame","JsBridge-回传给H5---发起：$value")
        // A null view, or a View of any other type, matches neither branch, so no script is
        // evaluated.
        when(view) {
            is WebView->view.evaluateJavascript(WebBridgeScripts.buildGameBridgeScript(value),::logWebViewResult)
            is X5WebView->view.evaluateJavascript(WebBridgeScripts.buildGameBridgeScript(value),::logX5Result)
        }
    }

    private fun logWebViewResult(result: String?) {
        LogUtils.logWithTag("JsBridgeGame","JsBridge-回传给H5---成功：$result")
    }

    private fun logX5Result(result: String?) {
        LogUtils.logWithTag("JsBridgeGame","JsBridge-回传给H5---成功：$result")

    }
}
