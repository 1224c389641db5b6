package result

/**
 * Why a request failed: the server's code (or a local network code) and its message.
 * isHandled says the page already shows cached data, so the error needs no error page.
 */
data class ApiError(val code: Int = -1, val message: String? = "", val isHandled: Boolean = false)
