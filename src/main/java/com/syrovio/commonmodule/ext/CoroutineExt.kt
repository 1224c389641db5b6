package com.syrovio.commonmodule.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrovio.commonmodule.service.HttpThrowable
import com.bumptech.glide.load.HttpException
import network.NetworkUtil
import app.coroutine.b
import app.coroutine.b0_2
import app.coroutine.d
import app.coroutine.e
import app.coroutine.f0_2
import app.coroutine.f1_2
import app.coroutine.k0_2
import app.coroutine.q0_2
import util.appContext
import util.logValidated
import zg.a_2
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
    block: suspend f0_2.() -> Unit,
    onError: (HttpThrowable) -> Unit
): f1_2? {
    // onError is called synchronously with -100 and nothing is launched, so callers must handle a
    // null result.
    if (!NetworkUtil.isNetworkAvailable(appContext)) {
        onError(HttpThrowable(-100, "网络错误，请检查网络连接"))
        return null
    }
    // Failures inside block go through handleError, so onError gets a mapped code instead of the
    // raw exception.
    val errorHandler = object : a_2(b0_2.m), b0_2 {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleError(exception, onError)
        }
    }
    return this.viewModelScope.d(errorHandler) {
        block()
    }
}

fun handleError(throwable: Throwable, onError: (HttpThrowable) -> Unit) {
    reportError(throwable, onError)
}

fun reportError(throwable: Throwable, onError: (HttpThrowable) -> Unit) {
    // Every throwable maps to some HttpThrowable, so onError always receives one.
    val httpThrowable = toHttpThrowable(throwable)
    onError(httpThrowable)
}

suspend fun <T> ViewModel.launchAsync(block: suspend f0_2.() -> T): k0_2<T> {
    return this.viewModelScope.b(q0_2.b()) {
        block()
    }
}

suspend fun <T> launchIO(block: suspend f0_2.() -> T): T {
    return e(q0_2.b()) {
        block()
    }
}

// Maps network failures to error codes: -100 no connection, -101 slow network, -1 anything else.
fun toHttpThrowable(throwable: Throwable): HttpThrowable {
    logValidated(
        "CoroutineTag",
        "Coroutine，msg：${throwable.message}，exception: ${throwable.cause?.printStackTrace()}"
    )
    return when (throwable) {
        is HttpThrowable -> {
            // Already-mapped errors pass through, keeping their original code and message.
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
