/*
 * Downloads a URL into the directory FileUtils gives for fileType, naming the file after the URL's
 * hashCode, and reports the result once through action: the local path on success, or an empty
 * string on failure.
 */
package app.download

import app.util2.FileUtils
import app.util3.debugLog

/**
 * 文件下载器
 * @param fileType 文件类型，决定存放目录
 * @param action 下载结束后执行的操作，失败时传入空字符串
 */
fun downloadFile(url: String, fileType: String = "Images", tag: String = "downloadPic", action: (String) -> Unit) {
    HttpDownloader.download(
        url,
        FileUtils.getDirectory(fileType),
        url.hashCode().toString(),
        object : HttpDownloader.Callback {
            override fun onStart() {
            }

            override fun onSuccess(filePath: String) {
                debugLog(tag, "文件下载完成，本地地址：$filePath")
                action.invoke(filePath)
            }

            override fun onFailure(cause: String, msg: String) {
                debugLog(tag, "文件下载失败，cause：$cause， msg：$msg")
                action.invoke("")
            }

            override fun onProgress(
                current: Long,
                total: Long,
                speed: String
            ) {
                // Progress is only logged and is never passed to action.
                debugLog(tag, "文件总大小：totalLength: ${total}， 当前下载大小：$current")
            }
        })
}
