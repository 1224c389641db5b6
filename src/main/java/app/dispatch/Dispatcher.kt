/*
 * Declares a contract pairing a suspending resolve with a plain dispatch, both untyped.
 */
package app.dispatch

interface Dispatcher {
    /**
     * Suspending, so callers must be coroutines or other suspend functions.
     */
    suspend fun resolve(owner: Any)
    fun dispatch(value: Any)
}
