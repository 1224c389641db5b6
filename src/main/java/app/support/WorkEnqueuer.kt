/*
 * Schedules a one-time run of the given worker class with the params as input data, allowed to run
 * only while a network connection is available, and returns the request id for tracking. Retries
 * back off linearly from 10 seconds. WorkManager is initialized on demand with a default
 * configuration before the request is enqueued.
 */
@file:JvmName("WorkEnqueuer")
package app.support

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.UUID
import java.util.concurrent.TimeUnit

fun <T : ListenableWorker> enqueueWorker(
    context: Context,
    classT: Class<T>,
    params: Map<String, Any?>
): UUID {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val data = Data.Builder().putAll(params).build()
    val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(classT)
        .setInputData(data)
        .setConstraints(constraints)
        .setBackoffCriteria(
            BackoffPolicy.LINEAR,
            10000L,
            TimeUnit.MILLISECONDS
        )
        .build()
    // The app starts WorkManager itself on first use (no startup provider starts it).
    if (!WorkManager.isInitialized()) {
        // The isInitialized check is needed because calling initialize a second time throws
        // IllegalStateException.
        WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
    }
    WorkManager.getInstance(context.applicationContext).enqueue(workRequest)
    return workRequest.id
}
