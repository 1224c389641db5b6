/*
 * Wraps the fragment's batch-lock click handler as a no-argument function value.
 */
package com.brimetor.art.app.pellerix.ui

internal class BatchLockClickAction(
    private val fragment: PelleRixFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onBatchLockClick()
    }
}
