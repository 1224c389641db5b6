/*
 * Adapts the system WebChromeClient to DefaultWebChromeClient: each overridden callback forwards
 * its arguments so one handler can serve both engines. The progress and title callbacks call super
 * first. The file chooser, new window and permission callbacks do only what the handler decides.
 */
package app.webview

import android.net.Uri
import android.os.Message
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView

class SystemWebChromeClient(
        private val defaultClient: DefaultWebChromeClient,
) : WebChromeClient() {

    override fun onShowFileChooser(webView: android.webkit.WebView?, filePathCallback: android.webkit.ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        // The system arguments take the first two slots, and the X5 slots are null.
        return defaultClient.handleFileChooser(webView, filePathCallback, fileChooserParams, null, null)
    }

    override fun onCreateWindow(webView: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        return defaultClient.handleCreateWindow(webView, isDialog, isUserGesture, resultMsg)
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        defaultClient.handlePermissionRequest(request)
    }

    override fun onProgressChanged(webView: WebView?, newProgress: Int) {
        super.onProgressChanged(webView, newProgress)
        defaultClient.handleProgressChanged(webView, newProgress)
    }

    override fun onReceivedTitle(webView: WebView?, title: String?) {
        super.onReceivedTitle(webView, title)
        defaultClient.handleReceivedTitle(webView, title)
    }
}
