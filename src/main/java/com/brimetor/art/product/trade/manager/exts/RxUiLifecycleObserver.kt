/*
 * Holds one RxJava Disposable and disposes it when the observed lifecycle owner is destroyed;
 * setDisposableRef replaces the reference.
 */
package com.brimetor.art.product.trade.manager.exts

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable as AppDisposable
import app.util3.debugLog

internal class RxUiLifecycleObserver: DefaultLifecycleObserver {
    private var disposableRef: AppDisposable? = null

    override fun onDestroy(owner: LifecycleOwner) {
        debugLog("-Mark", "rxUi-onDestroy")
        // If no disposable was set, nothing is disposed.
        disposableRef?.dispose()
    }

    fun setDisposableRef(disposable: AppDisposable?) {
        disposableRef = disposable
    }
}
