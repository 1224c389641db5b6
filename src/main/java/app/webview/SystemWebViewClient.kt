/*
 * Adapts the system WebViewClient to DefaultWebViewClient, forwarding page start and finish after
 * super and delegating render-process loss and URL overrides. SSL errors are answered here without
 * consulting the handler.
 */
package app.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class SystemWebViewClient(
        private val defaultClient: DefaultWebViewClient,
) : WebViewClient() {

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        defaultClient.handlePageFinished(webView, url)
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        defaultClient.handlePageStarted(webView, url, favicon)
    }

    /**
     * SSL 证书错误时取消加载
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        handler.cancel()
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Returning false, which is the handler's default, lets the system kill the app process
        // after the renderer is gone.
        return defaultClient.handleRenderProcessGone(view, detail)
    }

    /**
     * 拦截URL跳转，先交给 DefaultWebViewClient 处理
     */
    override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
        if (defaultClient.handleUrlOverride(webView, url)) {
            return true
        }
        // Reached only for URLs the handler did not take. super returns false, so the WebView
        // loads the URL itself.
        return super.shouldOverrideUrlLoading(webView, url)
    }
}
