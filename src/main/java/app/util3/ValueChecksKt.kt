/*
 * Checks, tolerant of null, for whether activities and fragments are still alive and whether
 * common values have content, with JvmName aliases for Java callers.
 */
@file:JvmName("ValueChecksKt")
package app.util3

import android.app.Activity
import androidx.fragment.app.Fragment

fun isActivityAlive(activity: Activity?): Boolean =
	activity != null &&
		!activity.isFinishing &&
		!activity.isDestroyed

fun isFragmentAlive(fragment: Fragment?): Boolean {
	val ctx = fragment?.context
	val act =
		if (fragment != null && ctx != null)
			ctx.findFragmentActivity()
		else
			null
	// A null fragment or context gives a null act, and && stops there, so !! only runs on a
	// non-null fragment.
	return isActivityAlive(act) &&
		!fragment!!.isDetached &&
		!fragment.isRemoving
}

/**
 * Null, false, blank strings and empty collections, maps and arrays give false; any other non-null
 * value, such as 0, gives true.
 */
fun <T : Any> T?.hasContent(): Boolean = when (this) {
	null -> false

	is Boolean -> this
	is String -> !this.isBlank() && this.isNotEmpty()
	is Collection<*> -> !this.isEmpty()
	is Map<*, *> -> !this.isEmpty()
	is Array<*> -> this.isNotEmpty()
	else -> true
}

@JvmName("hasContentOf")
fun <T : Any> hasContent(value: T?): Boolean = value.hasContent()

val <T : Any> T?.hasContent: Boolean
	get() = hasContent()

@get:JvmName("activityAlive")
val Activity?.isActivityAlive: Boolean
	get() = isActivityAlive(this)

@get:JvmName("fragmentAlive")
val Fragment?.isFragmentAlive: Boolean
	get() = isFragmentAlive(this)

fun Boolean?.isTrue(): Boolean = this == true
