@file:JvmName("ColorKt")

package app.util3

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment

/**
 * The colour of a colour resource; transparent (0) when there is no context to read it from.
 */
fun getColorCompat(context: Context?, @ColorRes id: Int): Int {
	val ctx = context ?: getCurrentApplication() ?: return 0
	return ContextCompat.getColor(ctx, id)
}

fun getColorCompat(fragment: Fragment?, @ColorRes id: Int): Int = getColorCompat(fragment?.context, id)

@JvmName("getColorCompatOf")
fun Context?.getColorCompat(@ColorRes id: Int): Int = getColorCompat(this, id)

@JvmName("getFragmentColorCompat")
fun Fragment.getColorCompat(@ColorRes id: Int): Int = getColorCompat(context, id)

/**
 * The colour a theme attribute of this context's theme points at; 0 when the theme lacks it.
 */
fun Context.attrColor(@AttrRes attr: Int): Int {
	val value = TypedValue()
	if (!theme.resolveAttribute(attr, value, true)) return 0
	return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/**
 * Mixes two colours: fraction 0 gives start, 1 gives end.
 */
fun blendColor(fraction: Float, startColor: Int, endColor: Int): Int =
	ColorUtils.blendARGB(startColor, endColor, fraction.coerceIn(0f, 1f))

val Int.isLightColor: Boolean
	get() = ColorUtils.calculateLuminance(this) > 0.5
