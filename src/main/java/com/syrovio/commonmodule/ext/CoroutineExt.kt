/*
 * Runs view-model work in coroutines and turns failures into HttpThrowable codes for an error
 * callback. ViewModel.launch checks connectivity first, then runs the block with an exception
 * handler that routes failures through handleError and reportError into toHttpThrowable.
 * launchAsync and launchIO move work to the IO dispatcher without that handler.
 */
package com.syrovio.commonmodule.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrovio.commonmodule.service.HttpThrowable
import com.bumptech.glide.load.HttpException
import app.network.NetworkUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import app.util3.getAppContext
import app.util3.logValidated
import kotlin.coroutines.AbstractCoroutineContextElement
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import kotlin.coroutines.CoroutineContext

/**
 * Launches [block] in the view model's scope; returns null without launching when the network is unavailable.
 */
fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: (HttpThrowable) -> Unit
): Job? {
    // The connectivity check runs before launching, so the error callback fires synchronously on
    // the caller's thread, and callers must accept a null Job.
    if (!NetworkUtil.isNetworkAvailable(getAppContext())) {
        error(HttpThrowable(-100, "网络错误，请检查网络连接"))
        return null
    }
    // Only uncaught exceptions from the block reach this handler; cancellation is not reported, so
    // cancelled work gives no error callback.
    val errorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleError(exception, error)
        }
    }
    return this.viewModelScope.launch(errorHandler) {
        block()
    }
}

fun handleError(throwable: Throwable, onError: (HttpThrowable) -> Unit) {
    reportError(throwable, onError)
}

fun reportError(throwable: Throwable, onError: (HttpThrowable) -> Unit) {
    val httpThrowable = toHttpThrowable(throwable)
    onError(httpThrowable)
}

/**
 * Failures are kept in the Deferred and rethrown on await, bypassing the error mapping.
 */
suspend fun <T> ViewModel.launchAsync(block: suspend CoroutineScope.() -> T): Deferred<T> {
    return this.viewModelScope.async(Dispatchers.IO) {
        block()
    }
}

/**
 * Suspends the caller until the block finishes on IO, returning its result; exceptions propagate
 * to the caller unchanged.
 */
suspend fun <T> launchIO(block: suspend CoroutineScope.() -> T): T {
    return withContext(Dispatchers.IO) {
        block()
    }
}

/**
 * The same mapping, called on the throwable itself.
 */
@JvmName("toHttpThrowableOf")
fun Throwable.toHttpThrowable(): HttpThrowable = toHttpThrowable(this)

// Maps network failures to error codes: -100 no connection, -101 slow network, -1 anything else.
fun toHttpThrowable(throwable: Throwable): HttpThrowable {
    // When the throwable has no cause, the logged stack trace reads "null".
    logValidated(
        "CoroutineTag",
        "Coroutine，msg：${throwable.message}，exception: ${throwable.cause?.stackTraceToString()}"
    )
    // Branches are tested in order; for example, SocketTimeoutException is an
    // InterruptedIOException, so it gives -101, while UnknownHostException gives -100.
    return when (throwable) {
        is HttpThrowable -> {
            // An existing HttpThrowable keeps its own code and message.
            throwable
        }

        is SocketException, is UnknownHostException,
        is HttpException, is SSLException -> {
            HttpThrowable(-100, "网络错误，请检查网络连接")
        }

        is InterruptedIOException, is TimeoutException -> {
            HttpThrowable(-101, "网络有点慢哦~")
        }

        else -> HttpThrowable(-1, "")
    }
}
