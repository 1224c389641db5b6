/*
 * Reacts to pull-to-refresh drags. The status bar text turns light while dragging and dark again
 * at the end, and binding.E fades as the drag progresses.
 */
package com.brimetor.art.app.pellerix.ui

import refresh.RefreshDragCallback
import app.util3.setFragmentStatusBarDarkFont

internal class RefreshDragListener(
    private val fragment: PelleRixFragment
) : RefreshDragCallback {
    override fun onDragStart() {
        super.onDragStart()
        fragment.setFragmentStatusBarDarkFont(false)
    }

    override fun onDragProgress(progress: Int) {
        super.onDragProgress(progress)
        var value = progress
        // Progress is capped at 255. For example, 51 gives (255-51)/255 = 0.8, and 300 is capped
        // to give 0.
        if (value >= 255) value = 255
        // Skips the alpha update when the fragment has no binding.
        if (fragment.hasBinding()) {
            fragment.binding.E.alpha = (255 - value) / 255f
        }
    }

    override fun onDragEnd() {
        super.onDragEnd()
        fragment.setFragmentStatusBarDarkFont(true)
    }
}
