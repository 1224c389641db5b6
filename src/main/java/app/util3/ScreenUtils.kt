/*
 * Converts between dp and pixels and reports screen size from display metrics. metrics takes them
 * from the given context, else the current application, else the system resources, so every call
 * works without a context. The many dp aliases, both in the object and as top-level functions, all
 * end in dpToPx.
 */
package app.util3

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.roundToInt

/**
 * Dp to pixel conversion and screen sizes, from the given context or else the system metrics.
 */
object ScreenUtils {
	private fun metrics(context: Context? = null): DisplayMetrics =
		(context ?: getCurrentApplication())?.resources?.displayMetrics
			?: Resources.getSystem().displayMetrics

	@JvmStatic
	fun dp(value: Number): Int = dpToPx(value)

	@JvmStatic
	fun dp2px(value: Number): Int = dpToPx(value)

	/**
	 * Multiplies by density and rounds to the nearest integer: 10 dp at density 2.75 is 27.5,
	 * which gives 28.
	 */
	@JvmStatic
	fun dpToPx(value: Number): Int = (value.toFloat() * metrics().density).roundToInt()

	/**
	 * The inverse, also rounded: 28 px at density 2.75 is about 10.18, which gives 10.
	 */
	@JvmStatic
	fun px2dp(px: Number): Int = (px.toFloat() / metrics().density).roundToInt()

	@JvmStatic
	@JvmOverloads
	fun getScreenWidth(context: Context? = null): Int = metrics(context).widthPixels

	@JvmStatic
	@JvmOverloads
	fun getScreenHeight(context: Context? = null): Int = metrics(context).heightPixels

	@JvmStatic
	fun screenWidth(): Int = getScreenWidth()

	@JvmStatic
	fun screenHeight(): Int = getScreenHeight()

	/**
	 * Width of the whole display, system bars included.
	 */
	@JvmStatic
	fun getRealScreenWidth(context: Context): Int {
		// Without a window service this falls back to the metrics width, which may leave out
		// system bars.
		val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
			?: return getScreenWidth(context)
		// On API 30 and above the maximum window bounds give the full display width. Earlier
		// versions read the default display's real metrics instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return wm.maximumWindowMetrics.bounds.width()
		val real = DisplayMetrics()
		@Suppress("DEPRECATION")
		wm.defaultDisplay.getRealMetrics(real)
		return real.widthPixels
	}
}

fun dp(value: Number): Int = ScreenUtils.dpToPx(value)

fun dp2px(value: Number): Int = ScreenUtils.dpToPx(value)

fun dpToPx(value: Number): Int = ScreenUtils.dpToPx(value)

val Number.dp: Int
	get() = ScreenUtils.dpToPx(this)

@JvmName("dpOf")
fun Number.dp(): Int = ScreenUtils.dpToPx(this)

@JvmName("dpToPxOf")
fun Number.dpToPx(): Int = ScreenUtils.dpToPx(this)

fun screenWidth(): Int = ScreenUtils.getScreenWidth()

fun screenHeight(): Int = ScreenUtils.getScreenHeight()

fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()
