/*
 * Disposes the Disposable held in disposableRef when the observed lifecycle is destroyed;
 * disposableRef must be assigned before onDestroy, or the lateinit access throws.
 */
package com.syrovio.basemodule.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref
import app.util3.debugLog

class RxIntervalObserver : DefaultLifecycleObserver {
    lateinit var disposableRef: Ref.ObjectRef<Disposable>

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        debugLog("-Mark", "rxInterval-onDestroy")
        // The safe call skips disposal while element is still null.
        disposableRef.element?.dispose()
    }
}
