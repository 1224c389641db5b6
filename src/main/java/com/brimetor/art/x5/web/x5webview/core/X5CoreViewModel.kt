/*
 * Downloads the X5 core file to the fixed path that X5WebManager reports, then installs the core
 * once the file is in place. downloadX5Core deletes any old file and its ".tmp" sibling. It then
 * downloads to the ".tmp" name, and DownloadCallback renames that file onto the target when the
 * download succeeds. Each download event writes a status code to X5WebManager.tbsVersion and is
 * forwarded to its loadCallback. onFinish receives the target path, or an empty string on failure,
 * and requestX5CoreData checks that with hasContent before installing.
 */
package com.brimetor.art.x5.web.x5webview.core

import androidx.lifecycle.ViewModel
import app.cache2.CacheManager
import app.download.DownloadManager
import app.util3.debugLog
import app.util3.getAppContext
import app.util3.hasContent
import app.web2.X5WebManager
import java.io.File

/**
 * X5核心VM
 *
 */
class X5CoreViewModel : ViewModel() {
    companion object

    /**
     * Installation happens inside the onFinish callback, and only when the reported path is
     * non-empty, so failed downloads and failed renames (both report an empty string) never
     * install.
     */
    fun requestX5CoreData(x5CoreUrl: String) {
        debugLog("X5WebViewLog", "开始下载 x5core 文件： $x5CoreUrl")

        val modifyUrl = x5CoreUrl
        downloadX5Core(modifyUrl) {
            if (it.hasContent) {
                // Installs from CacheManager's path, not from the path handed to the callback.
                X5WebManager.installX5Core(getAppContext(), CacheManager.instance.getPath())
            }
        }
    }

    /**
     * 获取x5 core
     * @param url String
     * @param onFinish Function1<String, Unit> 参数为文件路径
     */
    fun downloadX5Core(url: String, onFinish: (String) -> Unit) {
        val path = X5WebManager.getX5CorePath()
        val target = File(path)
        // Deleting the previous core first means a failed download or rename leaves no file at the
        // target path.
        target.delete()
        debugLog("X5WebViewLog", "固定路径：路径：" + target.parent + ", 文件名：" + target.name)

        // Example: a target named core.apk downloads as core.apk.tmp in the same directory, and
        // any leftover temp file from an earlier run is removed first.
        val name = target.name + ".tmp"
        File(target.parent, name).delete()
        DownloadManager.download(url, target.parent, name, DownloadCallback(target, path, onFinish))
    }

    /**
     * Holds the target File, its path string and the caller's onFinish, so a finished download can
     * be moved into place and reported to both onFinish and X5WebManager.loadCallback.
     */
    class DownloadCallback(
        private val file: File,
        private val targetPath: String,
        private val onFinish: (String) -> Unit
    ) : DownloadManager.Callback() {
        override fun onDownloadSuccess(filePath: String) {
            X5WebManager.run {
                tbsVersion = 200 // 200：下载成功

                debugLog("X5WebViewLog", "下载 x5core 文件成功，本地路径：$filePath")
                val up = java.io.File(filePath)
                // Clears the target so an existing file cannot block renameTo.
                if (file.exists()) file.delete()

                // renameTo signals failure by returning false instead of throwing; a false result
                // is reported below as a rename failure with tbsVersion -1.
                val result = up.renameTo(file)

                debugLog(
                    "X5WebViewLog",
                    "下载 x5core 文件成功，重命名是否成功：$result, 新文件地址：$targetPath"
                )
                if (result) {
                    onFinish(targetPath)
                    loadCallback?.onSuccess(targetPath)
                } else {
                    tbsVersion = -1 // -1：下载失败
                    onFinish("")
                    loadCallback?.onFailure("rename", "rename x5core file failed: $targetPath")
                }
            }
        }

        override fun onDownloadFailed(cause: String, msg: String) {
            X5WebManager.run {
                tbsVersion = -1 // -1：下载失败
                debugLog("X5WebViewLog", "下载 x5core 文件失败：$cause， msg：$msg")
                onFinish("")
                loadCallback?.onFailure(cause, msg)
            }
        }

        /**
         * Sets tbsVersion to 100 on every progress event; the speed string is dropped and null is
         * passed as the third argument.
         */
        override fun onDownloadProgress(current: Long, total: Long, speed: String) {
            X5WebManager.run {
                tbsVersion = 100 // 100：下载中
                loadCallback?.onProgress(current, total, null)
            }
        }

        /**
         * Uses the same -1 code as a failure but never calls onFinish, so an aborted download
         * neither installs nor reports an empty path.
         */
        override fun onDownloadAborted() {
            X5WebManager.run {
                tbsVersion = -1 // -1：下载中止
                loadCallback?.onPause()
            }
        }
    }
}
