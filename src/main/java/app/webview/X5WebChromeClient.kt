/*
 * Adapts the X5 WebChromeClient to DefaultWebChromeClient so the same handler serves both engines.
 * Each callback forwards its arguments, and progress and title changes reach super first.
 */
package app.webview

import android.net.Uri
import android.os.Message
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.sdk.WebChromeClient

class X5WebChromeClient(
        private val defaultClient: DefaultWebChromeClient,
) : WebChromeClient() {

    override fun onShowFileChooser(webView: com.tencent.smtt.sdk.WebView?, filePathCallback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        // The X5 arguments take the last two slots, leaving the system pair null.
        return defaultClient.handleFileChooser(webView, null, null, filePathCallback, fileChooserParams)
    }

    override fun onCreateWindow(webView: com.tencent.smtt.sdk.WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        return defaultClient.handleCreateWindow(webView, isDialog, isUserGesture, resultMsg)
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // The X5 PermissionRequest is passed as Any, so a handler must check its type before using
        // it.
        defaultClient.handlePermissionRequest(request)
    }

    override fun onProgressChanged(webView: com.tencent.smtt.sdk.WebView?, newProgress: Int) {
        super.onProgressChanged(webView, newProgress)
        defaultClient.handleProgressChanged(webView, newProgress)
    }

    override fun onReceivedTitle(view: com.tencent.smtt.sdk.WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        defaultClient.handleReceivedTitle(view, title)
    }
}
