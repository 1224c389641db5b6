/*
 * Disposes the Disposable held in the given ref when the observed lifecycle is destroyed, reading
 * the ref's current element at that moment, not at construction.
 */
package com.syrovio.basemodule.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref
import app.util3.debugLog

class RxUiObserver(val disposableRef: Ref.ObjectRef<Disposable>) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        debugLog("-Mark", "rxUi-onDestroy")
        disposableRef.element?.dispose()
    }
}
