package com.syrovio.basemodule.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import fg.b_2
import kotlin.jvm.internal.Ref
import util.debugLog

/**
 * The ref is read only at destroy time, so a value stored after registration is still disposed.
 */
class RxUiObserver(val disposableRef: Ref.ObjectRef<b_2>) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        debugLog("-Mark", "rxUi-onDestroy")
        disposableRef.element?.dispose()
    }
}
