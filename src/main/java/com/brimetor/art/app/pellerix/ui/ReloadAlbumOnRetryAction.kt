/*
 * Adapts the fragment's album reload as a no-argument function value for the retry path.
 */
package com.brimetor.art.app.pellerix.ui

internal class ReloadAlbumOnRetryAction(
    private val fragment: PelleRixFragment
) : () -> Unit {
    override fun invoke() {
        fragment.reloadAlbum()
    }
}
