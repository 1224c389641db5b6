package result

/**
 * The state of one request as view models publish it: loading, data (with whether it came from
 * the local cache) or an error.
 */
sealed class ApiResult<out T> {

    open val data: T? get() = null

    open val error: ApiError? get() = null

    class Success<out T>(override val data: T?, val fromCache: Boolean = false) : ApiResult<T>()

    class Failure<out T>(override val error: ApiError?) : ApiResult<T>()

    class Loading<out T> : ApiResult<T>()
}
