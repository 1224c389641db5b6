/*
 * Adapts X5 WebViewClient callbacks onto a DefaultWebViewClient, so page-start, page-finish,
 * render-process-gone and URL-override handling live in that shared delegate. Each page event runs
 * the base implementation first, then logs, then passes the same arguments to the delegate. SSL
 * errors always cancel the load.
 */
package app.web2

import android.graphics.Bitmap
import android.view.View
import app.util3.debugLog
import app.webview.DefaultWebViewClient
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 *<p>
 * 描述：腾讯X5内核WebViewClient
 *</p>
 */
class X5WebViewClient(private val webViewClient: DefaultWebViewClient) :
    WebViewClient() {

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        debugLog(X5_WEB_VIEW_LOG, "onReceivedError: $errorCode, description: $description, url: $failingUrl")
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        debugLog(X5_WEB_VIEW_LOG, "onPageStarted, webView:${webView?.hashCode()}, url:$url")
        webViewClient.handlePageFinished(webView, url)
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        debugLog(X5_WEB_VIEW_LOG, "onPageStarted, webView:${webView?.hashCode()}, url:$url")
        webViewClient.handlePageStarted(webView, url, favicon)
    }

    override fun onRenderProcessGone(webView: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // The base implementation is not called; the delegate's return value alone decides whether
        // the loss of the render process counts as handled.
        return webViewClient.handleRenderProcessGone(webView, detail)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        //证书校验失败时不继续加载
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        url: String?
    ): Boolean {
        debugLog(X5_WEB_VIEW_LOG, "shouldOverrideUrlLoading()-1")
        // A true result from the delegate means it has taken over the URL and the X5 view must not
        // load it; otherwise the base class decides.
        if (webViewClient.handleUrlOverride(webView as View, url)) {
            return true
        }
        return super.shouldOverrideUrlLoading(webView, url)
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
    ): Boolean {
        debugLog(X5_WEB_VIEW_LOG, "shouldOverrideUrlLoading()-2")
        // This request-based overload only logs and defers to the base class; the delegate is
        // consulted only in the URL-string overload above.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest)
    }

    companion object {
        private const val X5_WEB_VIEW_LOG = "X5WebViewLog"
    }
}
