/*
 * A WorkManager worker that reads the core URL from the input key "remote_x5_core_url" and passes
 * it to a new X5CoreViewModel.
 */
package com.brimetor.art.x5.web.x5webview.core

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util3.debugLog

/**
 * X5内核下载worker
 *
 */
class X5CoreWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    companion object {}

    override fun doWork(): Result {
        debugLog("X5WebViewLog", "开始获取X5Core")
        val data = inputData.getString("remote_x5_core_url").orEmpty()
        val temp = X5CoreViewModel()
        temp.requestX5CoreData(data)
        // Reports success unconditionally once the request has been made; a missing URL becomes an
        // empty string.
        return Result.success()
    }

}
