/*
 * Returns the child at an index, throwing IndexOutOfBoundsException instead of returning null.
 */
package app.view.ext

import android.view.View
import android.view.ViewGroup

fun ViewGroup.getChildAtOrThrow(index: Int): View {
    return getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
}
