/*
 * Hands JSON from a web view to a new GameJsBridgeHandler. It sends any JavaScript string the
 * handler returns back through JsBridge.callJs, but only while the view's FragmentActivity is
 * found and not gone.
 */
package com.brimetor.art.x5.web.js

import android.view.View
import com.brimetor.art.x5.web.GameJsBridgeHandler
import jsbridge.JsBridge
import app.util3.findFragmentActivityOf
import app.util3.isActivityGone

class SysJsBridgeHandlerGame {

    fun onJsBridgeHandler(webView: View?, jsonData: String) {
        GameJsBridgeHandler().dealJsEvent(
            webView?.context,
            jsonData
        ) { jsStr ->
            if (webView != null && findFragmentActivityOf(webView) != null && !isActivityGone(
                    findFragmentActivityOf(webView)
                )
            ) {
                JsBridge.callJs(webView, jsStr)
            }
        }
    }
}
