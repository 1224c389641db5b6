package com.syrovio.basemodule.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import fg.b_2
import kotlin.jvm.internal.Ref
import util.debugLog

/**
 * disposableRef is lateinit and must be assigned before the owner is destroyed, or onDestroy
 * throws.
 */
class RxIntervalObserver : DefaultLifecycleObserver {
    lateinit var disposableRef: Ref.ObjectRef<b_2>

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        debugLog("-Mark", "rxInterval-onDestroy")
        // If nothing has been stored in the ref yet, disposal is skipped.
        disposableRef.element?.dispose()
    }
}
