/*
 * Runs as a WorkManager job that starts a router configuration request through RouterViewModel.
 */
package com.brimetor.art.app.router

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util3.debugLog

class RouterConfigWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    companion object {
        private const val TAG = "http_worker"
    }

    override fun doWork(): Result {
        debugLog(TAG, "RouterConfigWorker，开始获取微信网关配置")
        val vm = RouterViewModel()
        vm.requestData()
        // Success is returned right after requestData starts the request, whatever the request's
        // outcome.
        return Result.success()
    }
}
