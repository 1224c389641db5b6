package result

/**
 * The state of one request as view models publish it: loading, data (with whether it came from
 * the local cache) or an error.
 */
sealed class ApiResult<out T> {

    open val data: T? get() = null

    open val error: ApiError? get() = null

    class Success<out T>(override val data: T?, val fromCache: Boolean = false) : ApiResult<T>()

    class Failure(override val error: ApiError?) : ApiResult<Nothing>()

    class Loading : ApiResult<Nothing>()
}
