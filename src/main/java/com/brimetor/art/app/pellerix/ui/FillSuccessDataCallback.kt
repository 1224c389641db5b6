/*
 * Writes the album's point price into binding.k and appends an optional styled suffix.
 */
package com.brimetor.art.app.pellerix.ui

import android.text.SpannableStringBuilder
import com.brimetor.art.app.pellerix.data.PelleRixData

internal class FillSuccessDataCallback(
    private val data: PelleRixData?,
    private val fragment: PelleRixFragment
) : (SpannableStringBuilder?) -> Unit {
    override fun invoke(suffix: SpannableStringBuilder?) {
        // With a suffix, the price is copied into a SpannableStringBuilder so the appended spans
        // are kept. Without one, the plain string is set. A null price becomes empty text.
        if (suffix != null) {
            val builder = SpannableStringBuilder(data?.pointPrice ?: "")
            builder.append(suffix)
            fragment.binding.k.text = builder
        } else {
            fragment.binding.k.text = data?.pointPrice ?: ""
        }
    }
}
