/*
 * Adapts the fragment's album reload as a no-argument function value for the load path.
 */
package com.brimetor.art.app.pellerix.ui

internal class ReloadAlbumOnLoadAction(
    private val fragment: PelleRixFragment
) : () -> Unit {
    override fun invoke() {
        fragment.reloadAlbum()
    }
}
