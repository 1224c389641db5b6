/*
 * Mutable holder filled by the requireLogin block; action must be set before it is read.
 */
package app.router

import android.os.Bundle

class NavigationParams {
    lateinit var action: () -> Unit
    var bundle: Bundle? = null
    var onSuccess: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    fun withAction(action: () -> Unit) {
        this.action = action
    }
}
