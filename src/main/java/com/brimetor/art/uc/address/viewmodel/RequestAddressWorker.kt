/*
 * Runs as a background WorkManager job. It reads the remote_json_url input, using an empty string
 * if it is missing, and passes it to a new RequestAddressViewModel. It returns success once that
 * call returns, without checking the outcome.
 */
package com.brimetor.art.uc.address.viewmodel

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util3.debugLog

class RequestAddressWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        debugLog(TAG, "开始获取地址json")
        val url = inputData.getString("remote_json_url").orEmpty()
        RequestAddressViewModel().requestAddressData(url)

        return Result.success()
    }


    companion object {
        private const val TAG = "http_json"
    }

}
