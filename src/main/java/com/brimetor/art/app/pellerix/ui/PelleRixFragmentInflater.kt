/*
 * Exposes FragPelleRixLayoutBinding.inflate as a three-argument function value, so the binding can
 * be built from an inflater, an optional parent and an attach flag.
 */
package com.brimetor.art.app.pellerix.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brimetor.art.app.databinding.FragPelleRixLayoutBinding

internal object PelleRixFragmentInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragPelleRixLayoutBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragPelleRixLayoutBinding {
        return FragPelleRixLayoutBinding.inflate(inflater, container, attachToRoot)
    }
}
