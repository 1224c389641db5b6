/*
 * Each download runs on its own named thread. download builds the OkHttp call, records it in
 * running under the target's path and starts transfer, and cancel looks that path up to stop it.
 * transfer streams the body into the part file, posts throttled progress and then one outcome:
 * onSuccess with the final path, or onFailure with the cause "url", "http", "file", "canceled" or
 * "network", which DownloadManager maps to its own callbacks.
 */
package app.download

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Fetches one URL into dir/name over HTTP. The body goes to name + ".part" first and is renamed
 * when complete, so a finished file is never half written. Callbacks run on the main thread.
 */
object HttpDownloader {

    interface Callback {
        fun onStart()
        fun onSuccess(filePath: String)
        fun onFailure(cause: String, msg: String)
        fun onProgress(current: Long, total: Long, speed: String)
    }

    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Keyed by the target's path, so a second download to the same dir/name replaces the entry and
     * cancel reaches only the newer call.
     */
    private val running = ConcurrentHashMap<String, Call>()

    fun download(url: String, dir: String, name: String, callback: Callback?) {
        val target = File(dir, name)
        val call = try {
            client.newCall(Request.Builder().url(url).build())
        } catch (e: IllegalArgumentException) {
            // A malformed URL fails here, on the caller's thread, before any thread starts, and
            // onStart is not posted for it.
            post { callback?.onFailure("url", e.message ?: url) }
            return
        }
        running[target.path] = call
        post { callback?.onStart() }
        Thread({ transfer(call, target, callback) }, "download-$name").start()
    }

    /** Stops the download writing to dir/name; its callback hears onFailure("canceled", ...). */
    fun cancel(dir: String, name: String) {
        running.remove(File(dir, name).path)?.cancel()
    }

    private fun transfer(call: Call, target: File, callback: Callback?) {
        val part = File(target.parentFile, target.name + ".part")
        try {
            call.execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    // A non-2xx reply or a missing body ends here with the status, e.g. "HTTP
                    // 404", before any part file is created.
                    post { callback?.onFailure("http", "HTTP ${response.code}") }
                    return
                }
                target.parentFile?.mkdirs()
                val total = body.contentLength()
                val start = System.currentTimeMillis()
                var current = 0L
                var lastReport = 0L
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            current += read
                            val now = System.currentTimeMillis()
                            // At most one report per 200 ms, plus one when current reaches total.
                            // lastReport starts at 0, so the first chunk is always reported.
                            if (now - lastReport >= 200 || current == total) {
                                lastReport = now
                                // The lambda runs later on the main thread, so it takes a copy of
                                // current rather than the variable the loop keeps changing.
                                val done = current
                                val speed = speedText(done, now - start)
                                post { callback?.onProgress(done, total, speed) }
                            }
                        }
                    }
                }
                if (target.exists()) target.delete()
                if (!part.renameTo(target)) {
                    post { callback?.onFailure("file", "cannot write ${target.path}") }
                    return
                }
                post { callback?.onSuccess(target.path) }
            }
        } catch (e: IOException) {
            part.delete()
            // Cancelling the call makes execute or the read throw, so isCanceled tells a cancel
            // apart from a network error.
            val cause = if (call.isCanceled()) "canceled" else "network"
            post { callback?.onFailure(cause, e.message ?: cause) }
        } finally {
            // The two-argument remove drops the entry only if it still maps to this call, so a
            // newer download to the same path stays registered.
            running.remove(target.path, call)
        }
    }

    private fun speedText(bytes: Long, millis: Long): String {
        // For example, 3,145,728 bytes in 2,000 ms gives 1,572,864 per second, shown as 1.5MB/s. A
        // zero duration takes bytes as the rate.
        val perSecond = if (millis <= 0) bytes else bytes * 1000 / millis
        return when {
            perSecond >= 1024 * 1024 -> String.format("%.1fMB/s", perSecond / 1024f / 1024f)
            perSecond >= 1024 -> String.format("%.1fKB/s", perSecond / 1024f)
            else -> "${perSecond}B/s"
        }
    }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }
}
