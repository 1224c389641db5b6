/*
 * Registers an observer on a fragment's lifecycle, doing nothing when the fragment is null.
 */
@file:JvmName("FragmentLifecycleKt")
package app.countdown

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

fun Fragment?.addLifecycleObserver(lifecycleObserver: LifecycleObserver) {
    this?.lifecycle?.addObserver(lifecycleObserver)
}
