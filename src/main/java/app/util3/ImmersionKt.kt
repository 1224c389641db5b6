/*
 * Wraps ImmersionBar to set status-bar font darkness, navigation-bar colour and title-bar padding,
 * and to read status-bar height, for activities and fragments. Each helper that changes the window
 * first checks isImmersionDisabled and returns early on API 21 or on OPPO devices below API 23.
 * Otherwise it builds an ImmersionBar chain, calls init, and, for the font and colour setters,
 * then forwards to applyActivityStatusBar.
 */
@file:JvmName("ImmersionKt")
package app.util3

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

fun getStatusBarHeight(a: Activity): Int = ImmersionBar.getStatusBarHeight(a)

fun getFragmentStatusBarHeight(f: Fragment): Int = ImmersionBar.getStatusBarHeight(f)

fun applyActivityStatusBar(
	a: Activity,
	darkFont: Boolean,
) {
}

/**
 * Does nothing while the fragment has no activity.
 */
fun Fragment.applyFragmentStatusBar(darkFont: Boolean) {
	activity?.let {
		applyActivityStatusBar(it, darkFont)
	}
}

fun setStatusBarDarkFont(
	a: Activity,
	dark: Boolean,
) {
	if (isImmersionDisabled()) return
	ImmersionBar.with(a)
		.statusBarDarkFont(dark)
		.init()
	applyActivityStatusBar(a, dark)
}

fun setFragmentStatusBarDarkFont(
	f: Fragment,
	dark: Boolean,
) {
	if (isImmersionDisabled()) return
	ImmersionBar.with(f)
		.statusBarDarkFont(dark)
		.init()
	f.applyFragmentStatusBar(dark)
}

fun setFragmentNavigationBar(
	f: Fragment,
	dark: Boolean,
	navColor: Int,
) {
	if (isImmersionDisabled()) return
	val activity = f.activity
	// If the activity reports a navigation bar, black replaces the caller's colour; navColor is
	// used only when there is no navigation bar or the fragment has no activity.
	val color =
		if (activity is Activity &&
			ImmersionBar.hasNavigationBar(activity)
		)
			android.R.color.black
		else
			navColor
	ImmersionBar.with(f)
		.statusBarDarkFont(dark)
		.navigationBarColor(
			color
		)
		.init()
	f.applyFragmentStatusBar(dark)
}

fun isLollipop(): Boolean =
	Build.VERSION.SDK_INT ==
		Build.VERSION_CODES.LOLLIPOP

/**
 * True on exactly API 21, or on OPPO devices below API 23.
 */
fun isImmersionDisabled(): Boolean =
	isOppoPreM() || isLollipop()

fun isOppoPreM(): Boolean =
	Build.MANUFACTURER == "OPPO" &&
		Build.VERSION.SDK_INT <
		Build.VERSION_CODES.M

fun setTitleBarPadding(a: Activity, v: View) {
	if (isImmersionDisabled()) return
	ImmersionBar.setTitleBar(a, v)
}

fun setFragmentTitleBarPadding(f: Fragment, v: View) {
	if (isImmersionDisabled()) return
	ImmersionBar.setTitleBar(f, v)
}

/**
 * With a navigation bar colour, that colour is applied as well.
 */
@JvmName("setStatusBarDarkFontOf")
fun Fragment.setFragmentStatusBarDarkFont(dark: Boolean, navColor: Int? = null) {
	// A non-null navColor routes to the navigation-bar variant, which also applies the same
	// dark-font flag.
	if (navColor != null) setFragmentNavigationBar(this, dark, navColor) else setFragmentStatusBarDarkFont(this, dark)
}

@JvmName("setTitleBarPaddingOf")
fun Fragment.setFragmentTitleBarPadding(v: View) = setFragmentTitleBarPadding(this, v)

@JvmName("getStatusBarHeightOf")
fun Fragment.getFragmentStatusBarHeight(): Int = getFragmentStatusBarHeight(this)
