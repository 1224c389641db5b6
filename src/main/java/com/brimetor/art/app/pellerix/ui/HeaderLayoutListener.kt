/*
 * Waits for a global layout pass, then attaches a RefreshDragListener to the drag refresh header.
 * It unregisters itself so the setup runs once.
 */
package com.brimetor.art.app.pellerix.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import refresh.DragRefreshHeader

internal class HeaderLayoutListener(
    private val view: View,
    private val observer: ViewTreeObserver,
    private val fragment: PelleRixFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    @SuppressLint("ObsoleteSdkInt")
    override fun onGlobalLayout() {
        // If the header is not a DragRefreshHeader, the cast gives null and no drag listener is
        // attached.
        val header = fragment.binding.t.refreshHeader as? DragRefreshHeader
        header?.setRefreshDragListener(RefreshDragListener(fragment))
        // A ViewTreeObserver that is no longer alive cannot be used, so removal goes through the
        // view's current observer instead.
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(this)
        } else {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
