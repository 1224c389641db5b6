@file:JvmName("ViewLayoutKt")

package app.util3

import android.view.View
import android.view.ViewGroup

/**
 * Width and height in px; a null side is left as it is, and an unchanged size asks for no new layout.
 */
fun View?.setSize(width: Number? = null, height: Number? = null) {
	val lp = this?.layoutParams ?: return
	val newWidth = width?.toInt() ?: lp.width
	val newHeight = height?.toInt() ?: lp.height
	if (newWidth == lp.width && newHeight == lp.height) return
	lp.width = newWidth
	lp.height = newHeight
	layoutParams = lp
}

@JvmName("setViewSize")
fun setSize(view: View?, width: Number? = null, height: Number? = null) = view.setSize(width, height)

/**
 * Width in px and height = width / ratio.
 */
fun View?.setSizeRatio(parentWidth: Number, ratio: Number) = setSize(parentWidth, parentWidth.toFloat() / ratio.toFloat())

@JvmName("setViewSizeRatio")
fun setSizeRatio(view: View?, parentWidth: Number, ratio: Number) = view.setSizeRatio(parentWidth, ratio)

/**
 * Margins in px on views with margin layout params; a null side is left as it is.
 */
fun View?.setMargins(
	left: Int? = null,
	top: Int? = null,
	right: Int? = null,
	bottom: Int? = null,
	start: Int? = null,
	end: Int? = null,
) {
	val lp = this?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
	left?.let { lp.leftMargin = it }
	top?.let { lp.topMargin = it }
	right?.let { lp.rightMargin = it }
	bottom?.let { lp.bottomMargin = it }
	start?.let { lp.marginStart = it }
	end?.let { lp.marginEnd = it }
	layoutParams = lp
}

@JvmName("setViewMargins")
fun setMargins(
	view: View?,
	left: Int? = null,
	top: Int? = null,
	right: Int? = null,
	bottom: Int? = null,
) = view.setMargins(left = left, top = top, right = right, bottom = bottom)
