/*
 * Rx Consumer that, on each value, runs the stored action with the holder's current disposable.
 */
package app.util3

import io.reactivex.rxjava3.functions.Consumer as ResultCallback
import io.reactivex.rxjava3.disposables.Disposable as AppDisposable
import kotlin.jvm.internal.Ref

class ActionSubscriber<T>(
	private val action: (AppDisposable) -> Unit,
	private val holder: Ref.ObjectRef<AppDisposable>,
) : ResultCallback<Any> {

	override fun accept(u: Any) {
		execute(u as Long?)
	}

	fun execute(it: Long?) {
		debugLog("-Mark", "rxUi-execute")
		// The holder is read at call time, so a disposable assigned after construction is seen.
		action(holder.element)
	}
}
