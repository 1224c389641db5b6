/*
 * Retries an OkHttp call up to two extra times when the status code falls in a retryable range or
 * an IOException is judged retryable. intercept loops while the call is not canceled. After each
 * attempt it asks isRetryableResponse or shouldRetry, closes any discarded response and sleeps one
 * second, then two. Once retries run out, a stored exception is rethrown, while a retryable
 * response is returned as is.
 */
package app.network.retry

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RouteException
import okhttp3.internal.http2.ConnectionShutdownException

/**
 * 网络请求重试机制
 */
class RetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var requestException: IOException? = null
        var response: Response? = null

        // Counts retries, not attempts, so with at most 2 retries a request is sent at most 3
        // times.
        var tryCount = 0
        // Checked before every attempt, including after each sleep; a canceled call ends in the
        // "Canceled" IOException below.
        while (!chain.call().isCanceled()) {
            var shouldRetry = false
            response = null
            requestException = null
            try {
                // 尝试发送网络请求
                response = chain.proceed(request)

                // 判断是否要重试
                shouldRetry = isRetryableResponse(response)
            } catch (e: RouteException) {
                // RouteException wraps the last connect failure, and that inner IOException is
                // what gets judged and rethrown.
                requestException = e.lastConnectException
                shouldRetry = shouldRetry(requestException, request)
            } catch (e: IOException) {
                requestException = e
                shouldRetry = shouldRetry(requestException, request)
            }
            // 执行重试
            if (shouldRetry) {
                // 最大重试次数
                if (++tryCount <= 2) {
                    response?.close()
                    // 重试时间叠加
                    Thread.sleep(1000L * tryCount)
                    continue
                } else {
                    if (requestException != null) {
                        throw requestException
                    }
                }
            }

            if (response == null) {
                if (requestException != null) {
                    throw requestException
                } else {
                    throw IOException("Net Error")
                }
            } else {
                // Reached on success, on a non-retryable response, or when the third attempt still
                // gets a status in the retry range, which is then returned rather than thrown.
                return response
            }
        }

        throw IOException("Canceled")
    }


    /**
     * Only the status code is checked: 429 gives true, while 404 and 500 give false.
     */
    fun isRetryableResponse(resp: Response): Boolean {
        // 状态码 420..499
        return resp.code in 0x1A4..0x1F3
    }

    /**
     * 请求异常 判断是否需要重试
     */
    fun shouldRetry(e: IOException, request: Request): Boolean {
        val requestSendStarted = e !is ConnectionShutdownException

        if (requestSendStarted) {
            // A one-shot body can be written only once, so once sending has begun it is not
            // retried; a missing body counts as not one-shot.
            val requestIsOneShot = request.body?.isOneShot() ?: false

            // The application layer has forbidden retries.
            if (requestIsOneShot) {
                return false
            }
        }

        if (e is ProtocolException) {
            return false
        }

        // An interruption, likely not worth retrying
        if (e is InterruptedIOException) {
            // A timeout is retried only when nothing was sent, and any other interruption is never
            // retried.
            return e is SocketTimeoutException && !requestSendStarted
        }

        if (// Certificate errors are not retried
            e is SSLHandshakeException && e.cause is CertificateException ||
            // Peer verification failed
            e is SSLPeerUnverifiedException
        ) {
            return false
        }

        // Canceled
        if (e.message.orEmpty().contains("Canceled")) {
            return false
        }

        return true
    }
}
