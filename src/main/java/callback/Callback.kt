package callback

/**
 * Hands one result back to the caller, e.g. whether a page could be opened.
 */
fun interface Callback<T> {
    fun onResult(result: T)
}
