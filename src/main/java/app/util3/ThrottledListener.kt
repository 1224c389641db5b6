/*
 * Forwards a call to the listener only when more than blockTime milliseconds have passed since the
 * last forwarded call.
 */
package app.util3

class ThrottledListener<T>(
	private val listener: (T) -> Unit,
	private val blockTime: Int = 1000,
) {
	private var lastTime = 0L

	fun dispatch(arg: T) {
		if (System.currentTimeMillis() - lastTime > blockTime) {
			lastTime = System.currentTimeMillis()
			listener(arg)
		}
	}
}
