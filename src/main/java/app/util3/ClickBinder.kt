package app.util3

import android.view.View

/**
 * A click listener that drops taps coming within a second of the last one it let through.
 */
class ClickListenerWrapper(action: (View) -> Unit) : View.OnClickListener {
	private val throttle = ThrottledListener(action)

	override fun onClick(v: View) = throttle.dispatch(v)
}

object ClickBinder {
	@JvmStatic
	fun bindClick(view: View?, listener: View.OnClickListener) {
		view?.setOnClickListener(ClickListenerWrapper { listener.onClick(it) })
	}
}

fun View?.bindClick(action: (View) -> Unit) {
	this?.setOnClickListener(ClickListenerWrapper(action))
}
