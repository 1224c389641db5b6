/*
 * Observer that registers itself on the given lifecycle during construction; with a null lifecycle
 * nothing is registered.
 */
package com.syrovio.basemodule.listener

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

open class DefaultInitLifecycle(val lifecycle: Lifecycle?) : DefaultLifecycleObserver {

    init {
       addLifecycleObserver()
    }

    fun addLifecycleObserver() {
        lifecycle?.addObserver(this)
    }


}
