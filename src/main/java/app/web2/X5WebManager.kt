/*
 * Holds process-wide state for the Tencent X5 browser core: installing a bundled core file,
 * showing a single loading dialog, and exposing a JavaScript interface that forwards page messages
 * to native code. installX5Core applies TBS settings and returns early when the X5 core is already
 * usable. Otherwise it registers a logging listener, records installStartTime and starts the local
 * install. bindJsBridge simply calls addJsBridge, which registers a GameBridgeInterface under a
 * fixed JavaScript name.
 */
package app.web2

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.webkit.JavascriptInterface
import app.download.DownloadManager.Listener as CoreLoadCallback
import app.util2.FileUtils
import app.util3.debugLog
import app.util3.findFragmentActivityOf
import com.brimetor.art.x5.web.X5CoreLoadingDialog
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.tencent.smtt.sdk.WebView
import java.io.File

/**
 *<p>
 * 描述：腾讯X5内核WebView全局管理
 *</p>
 */
@SuppressLint("StaticFieldLeak")
object X5WebManager {

    private const val X5_WEB_VIEW_LOG = "X5WebViewLog"

    /**
     * 内核开始安装时间
     */
    var installStartTime: Long? = null
        /**
         * Written only just before the local install starts, so it stays null when no install has
         * begun, including when the core was already usable.
         */
        private set

    /**
     * X5内核版本号
     */
    var tbsVersion = -1

    /**
     * 加载等待Dialog
     */
    private var loadingDialog: X5CoreLoadingDialog? = null

    /**
     * 加载回调
     */
    var loadCallback: CoreLoadCallback? = null

    /**
     * 获取X5内核本地路径apk文件路径
     */
    fun getX5CorePath(): String =
        FileUtils.getPathByType("file") + File.separator + "x5_core_tbs046007.apk"

    /**
     * 加载Dialog关闭后清空引用
     */
    private fun onLoadingDismissed(d: DialogInterface) {
        // Clearing the reference lets the next showLoadingDialog call build a fresh dialog instead
        // of keeping a dismissed one.
        loadingDialog = null
    }

    /**
     * 显示加载对话框
     */
    fun showLoadingDialog(context: Context, onLoadFinish: (Boolean) -> Unit) {
        //已经显示就忽略
        if (loadingDialog?.isShowing == true) return

        // A dialog that exists but is not showing is replaced here; the dismiss listener then
        // clears the field when the new dialog closes.
        loadingDialog = X5CoreLoadingDialog(context, onLoadFinish)
        loadingDialog?.apply {
            setOnDismissListener {
                onLoadingDismissed(it)
            }
        }
        loadingDialog?.apply {
            show()
        }
    }

    /**
     * 安装本地X5内核
     */
    fun installX5Core(context: Context?, filePath: String) {
        context ?: return

        fun installLocalTbsCore() {
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["use_speedy_classloader"] = true
            map["use_dexloader_service"] = true
            QbSdk.initTbsSettings(map)

            val canLoadX5 = QbSdk.isX5Core()
            debugLog(
                X5_WEB_VIEW_LOG,
                "腾讯X5内核加载成功后，canLoadX5: $canLoadX5, 本地路径：${filePath}"
            )
            // Returning here skips the listener, installStartTime and the install, so a core that
            // is already usable is not reinstalled.
            if (canLoadX5) return

            QbSdk.setTbsListener(object : TbsListener {
                override fun onDownloadFinish(code: Int) {
                    debugLog(X5_WEB_VIEW_LOG, "onDownloadFinished: $code")
                }

                override fun onInstallFinish(code: Int) {
                    debugLog(X5_WEB_VIEW_LOG, "onInstallFinished: $code")
                }

                override fun onDownloadProgress(progress: Int) {
                    debugLog(X5_WEB_VIEW_LOG, "Core Downloading: $progress")
                }
            })

            debugLog(X5_WEB_VIEW_LOG, "installLocalTbsCore timestamp: ${System.currentTimeMillis()}")
            installStartTime = System.currentTimeMillis()
            QbSdk.installLocalTbsCore(context, 46007, filePath)
        }

        installLocalTbsCore()
    }

    /**
     * 添加JsBridge接口
     */
    fun addJsBridge(webView: WebView, jsCallGame: (String?) -> Unit) {
        val bridge = GameBridgeInterface(webView, jsCallGame)
        // Page script reaches gameBridge through the object named gameBasicBusinessJSBridge on
        // window; each call registers a new interface object bound to this WebView and callback.
        webView.addJavascriptInterface(bridge, "gameBasicBusinessJSBridge")
    }

    /**
     * 绑定JsBridge接口
     */
    fun bindJsBridge(webView: WebView, jsCallGame: (String?) -> Unit) {
        addJsBridge(webView, jsCallGame)
    }

    /**
     * JsBridge接口
     */
    private class GameBridgeInterface(
        private val view: WebView,
        private val jsCallGame: (String?) -> Unit
    ) {

        @JavascriptInterface
        fun gameBridge(data: String) {
            //切换到主线程回调
            view.findFragmentActivityOf()?.runOnUiThread {
                debugLog(X5_WEB_VIEW_LOG, "JavascriptInterface，gameBridge: $data")
                jsCallGame(data)
            }
        }
    }
}
