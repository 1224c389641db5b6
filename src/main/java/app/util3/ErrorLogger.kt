/*
 * Rx error Consumer that writes each throwable's message to the debug log; RxKt reuses the shared
 * instance.
 */
package app.util3

import io.reactivex.rxjava3.functions.Consumer as ResultCallback

class ErrorLogger<T> : ResultCallback<Any> {
	
	override fun accept(u: Any) {
		logError(u as Throwable)
	}
	
	fun logError(e: Throwable) {
		debugLog("-Mark", "rxUi-error: ${e.message}")
	}

	companion object {
		val instance: ErrorLogger<Any?> = ErrorLogger<Any?>()
	}
}
