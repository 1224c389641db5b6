/*
 * Runs an action once on the main thread after a delay and ties the subscription to a lifecycle
 * owner.
 */
@file:JvmName("RxKt")
package app.util3

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable as AppDisposable
import io.reactivex.rxjava3.core.Observable as EventStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.syrovio.basemodule.utils.RxUiObserver
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

fun LifecycleOwner?.subscribeWithLifecycle(
	delayMs: Long,
	action: (AppDisposable) -> Unit,
): AppDisposable? {
	// A null owner returns null and schedules nothing.
	return this?.lifecycle?.let {
		// Shared with ActionSubscriber and RxUiObserver, so both see the disposable that is stored
		// once subscribe returns.
		val holder = Ref.ObjectRef<AppDisposable>()
		holder.element = EventStream
			.timer(delayMs, TimeUnit.MILLISECONDS)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				ActionSubscriber<Any?>(action, holder),
				ErrorLogger.instance,
			)
		it.addObserver(RxUiObserver(holder))
		holder.element
	}
}
