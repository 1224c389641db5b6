/*
 * Engine-neutral base for WebChromeClient callbacks: the system and X5 chrome clients forward
 * their callbacks here, passing views as View and permission requests as Any. For file choosing,
 * only the argument pair of the calling engine is set and the other pair is null. The defaults do
 * nothing, and the Boolean handlers return false, meaning the event is unhandled.
 */
package app.webview

import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

open class DefaultWebChromeClient {

    /**
     * 文件选择
     */
    open fun handleFileChooser(
            webView: View?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?,
            filePathCallbackX5: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>?,
            fileChooserParamsX5: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams?,
    ): Boolean = false

    /**
     * 创建新窗口
     */
    open fun handleCreateWindow(webView: View?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean = false

    /**
     * 权限授权
     */
    open fun handlePermissionRequest(request: Any?) {
    }

    /**
     * 加载进度监听
     */
    open fun handleProgressChanged(webView: View?, progress: Int) {
    }

    /**
     * 接收标题
     */
    open fun handleReceivedTitle(view: View?, title: String?) {
    }
}
