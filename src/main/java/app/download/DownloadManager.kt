package app.download

import android.content.Context
import android.net.Uri
import app.util2.FileUtils

/**
 * Downloads files for the app: the update APK (with a progress callback for the update dialog)
 * and files into a given folder, such as the X5 kernel. The transfer itself is HttpDownloader's.
 */
object DownloadManager {

    /** Callback of the update APK download. */
    interface DownloadCallback {
        fun onSuccess(filePath: String)

        fun onProgress(progress: Int, total: Int)

        /** errorCode 2: the network failed; 1: the server or the file system did. */
        fun onFailure(errorCode: Int)

        /** The download was cancelled. */
        fun onError()
    }

    /** Callback of a download into a given folder. */
    abstract class Callback {
        abstract fun onDownloadSuccess(filePath: String)

        abstract fun onDownloadFailed(cause: String, msg: String)

        open fun onDownloadProgress(current: Long, total: Long, speed: String) {
        }

        open fun onDownloadAborted() {
        }
    }

    /** Someone waiting for a download started elsewhere (e.g. the X5 kernel's loading dialog). */
    interface Listener {
        fun onProgress(currentByte: Long, totalByte: Long, url: String?)

        fun onSuccess(url: String?)

        fun onFailure(url: String?, e: String?)

        fun onPause()
    }

    @JvmStatic
    fun getInstance(): DownloadManager = this

    /**
     * Downloads url into the app's "Download" folder under the URL's file name.
     */
    fun download(context: Context?, url: String, callback: DownloadCallback?) {
        val name = Uri.parse(url).lastPathSegment?.takeIf { it.isNotEmpty() } ?: "${url.hashCode()}.apk"
        HttpDownloader.download(url, FileUtils.getDirectory("Download"), name, object : HttpDownloader.Callback {
            override fun onStart() {
            }

            override fun onSuccess(filePath: String) {
                callback?.onSuccess(filePath)
            }

            override fun onFailure(cause: String, msg: String) {
                when (cause) {
                    "canceled" -> callback?.onError()
                    "network" -> callback?.onFailure(2)
                    else -> callback?.onFailure(1)
                }
            }

            override fun onProgress(current: Long, total: Long, speed: String) {
                // In kilobytes, so sizes past 2 GB still fit an Int.
                callback?.onProgress((current / 1024).toInt(), (total.coerceAtLeast(0) / 1024).toInt())
            }
        })
    }

    fun download(url: String, dir: String, name: String, callback: Callback?) {
        HttpDownloader.download(url, dir, name, object : HttpDownloader.Callback {
            override fun onStart() {
            }

            override fun onSuccess(filePath: String) {
                callback?.onDownloadSuccess(filePath)
            }

            override fun onFailure(cause: String, msg: String) {
                if (cause == "canceled") callback?.onDownloadAborted() else callback?.onDownloadFailed(cause, msg)
            }

            override fun onProgress(current: Long, total: Long, speed: String) {
                callback?.onDownloadProgress(current, total, speed)
            }
        })
    }
}
