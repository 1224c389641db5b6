/*
 * Background work that triggers the gateway config request and reports success whatever the
 * request's outcome, since errors are handled inside requestData.
 */
package com.brimetor.art.app.alveria

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util3.debugLog

class AlveRiaWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
    }

    override fun doWork(): Result {
        debugLog("http_wx_worker", "AlveRiaWorker，开始获取微信网关配置")
        AlveRiaViewModel().requestData()
        return Result.success()
    }
}
