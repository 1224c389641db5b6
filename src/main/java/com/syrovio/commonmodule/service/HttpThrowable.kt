package com.syrovio.commonmodule.service

/**
 * A failed request as the coroutine APIs report it: the server's code (or -100/-101/-1 for
 * network failures) and its message.
 */
class HttpThrowable(val code: Int, override val message: String?) : Exception(message)
