/*
 * Android context and view helpers. They find the hosting FragmentActivity by unwrapping
 * ContextWrapper chains, cache the application context found through reflection, check whether an
 * activity is finishing or destroyed, and edit a view's layout params in place before assigning
 * them back. With nullable receivers, a null view or context does nothing or returns null.
 */
@file:JvmName("ContextKt")
package app.util3

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

/**
 * Resolved once, when this file's top-level properties are initialized; if reflection fails, it
 * stays null for the life of the process.
 */
private val appContext: Context? = getCurrentApplication()?.applicationContext

private val appResources: Resources? = appContext?.resources

fun Context?.findFragmentActivity(): FragmentActivity? {
	var c = this
	// Follows baseContext links until a FragmentActivity is found; reaching a Context that is not
	// a wrapper ends the search with null.
	while (c is ContextWrapper) {
		if (c is FragmentActivity) return c
		c = c.baseContext
	}
	return null
}

fun View.getFragmentActivity(): FragmentActivity? = context.findFragmentActivity()

fun getAppContext(): Context? = appContext

fun getAppResources(): Resources? = appResources

@SuppressLint("PrivateApi")
fun getCurrentApplication(): Application? {
	try {
		val cl: Class<*> = Class.forName("android.app.ActivityThread")
		val methodCurrentApplication =
			cl.getMethod("currentApplication")
		// currentApplication is a static method, so invoke takes a null receiver; a result that is
		// not an Application becomes null through the safe cast.
		return methodCurrentApplication.invoke(null) as? Application
	} catch (e: Exception) {
		"exception my method: ${e.printStackTrace()}"
	}
	return null
}

fun isActivityGone(a: Activity?): Boolean =
	a == null ||
		a.isFinishing ||
		a.isDestroyed

fun View?.setMargins(
	leftMargin: Int? = null,
	topMargin: Int? = null,
	rightMargin: Int? = null,
	bottomMargin: Int? = null,
) {
	val lp = this?.layoutParams as? ViewGroup.MarginLayoutParams
	// hasContent is true for any non-null Int, so only null arguments leave a margin unchanged.
	leftMargin
		?.takeIf { it.hasContent() }
		?.let { lp?.leftMargin = it.toInt() }
	topMargin
		?.takeIf { it.hasContent() }
		?.let { lp?.topMargin = it.toInt() }
	rightMargin
		?.takeIf { it.hasContent() }
		?.let { lp?.rightMargin = it.toInt() }
	bottomMargin
		?.takeIf { it.hasContent() }
		?.let { lp?.bottomMargin = it.toInt() }
	// Assigning the params back makes the view pick up the edited values.
	this?.layoutParams = lp
}

fun View?.setSize(
	realWidth: Float? = null,
	realHeight: Float? = null,
) {
	val lp = this?.layoutParams
	realWidth
		?.let { lp?.width = it.toInt() }
	realHeight
		?.let { lp?.height = it.toInt() }
	this?.layoutParams = lp
}

fun View?.setSizeRatio(
	width: Float,
	ratio: Float,
) {
	val lp = this?.layoutParams
	lp?.width = width.toInt()
	// Height is width divided by ratio, e.g. width 300 and ratio 1.5 give height 200.
	lp?.height = (width / ratio).toInt()
	this?.layoutParams = lp
}

@JvmName("findFragmentActivityOfContext")
fun findFragmentActivity(context: Context?): FragmentActivity? = context.findFragmentActivity()

fun View?.findFragmentActivityOf(): FragmentActivity? = this?.getFragmentActivity()

@JvmName("findFragmentActivityOfView")
fun findFragmentActivityOf(view: View?): FragmentActivity? = view.findFragmentActivityOf()

@JvmName("isGone")
fun Activity?.isActivityGone(): Boolean = isActivityGone(this)
