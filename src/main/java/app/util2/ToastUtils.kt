/*
 * Shows toasts using custom inflated layouts: the short form in the normal layout and the long
 * form in the large one. Every public call goes through display. display skips blank text, moves
 * to the main thread through a lazily created handler, and cancels the previous toast so only the
 * newest one shows. The context comes from init or, failing that, from the current application,
 * which is then kept.
 */
package app.util2

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import app.util3.getCurrentApplication
import com.syrovio.commonmodule.databinding.ToastLargeLayoutBinding
import com.syrovio.commonmodule.databinding.ToastLayoutBinding

/**
 * App-wide toasts in the common toast layouts; callable from any thread.
 */
object ToastUtils {
	@SuppressLint("StaticFieldLeak")
	private var context: Context? = null
	private var current: Toast? = null
	private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

	@JvmStatic
	fun init(application: Application) {
		context = application.applicationContext
	}

	@JvmStatic
	fun showToast(text: CharSequence?) = display(text, Toast.LENGTH_SHORT, false)

	@JvmStatic
	fun show(text: CharSequence?) = showToast(text)

	@JvmStatic
	fun showLongToast(text: CharSequence?) = display(text, Toast.LENGTH_LONG, true)

	private fun display(text: CharSequence?, duration: Int, large: Boolean) {
		if (text.isNullOrBlank()) return
		// Falls back to the current application and remembers it, so later calls work without
		// init. With neither, the toast is silently dropped.
		val ctx = context ?: getCurrentApplication()?.also { context = it } ?: return
		if (Looper.myLooper() != Looper.getMainLooper()) {
			// Off the main thread, the same call is re-posted to the main looper, because views
			// are inflated and toasts shown there.
			mainHandler.post { display(text, duration, large) }
			return
		}
		val inflater = LayoutInflater.from(ctx)
		val view = if (large) {
			ToastLargeLayoutBinding.inflate(inflater).also { it.messageText.text = text }.root
		} else {
			ToastLayoutBinding.inflate(inflater).also { it.messageText.text = text }.root
		}
		// A new toast replaces the one still showing instead of queueing behind it.
		current?.cancel()
		// current is only read and written on the main thread, since calls from other threads
		// return after posting.
		current = Toast(ctx).apply {
			this.duration = duration
			@Suppress("DEPRECATION")
			this.view = view
			setGravity(Gravity.CENTER, 0, 0)
			show()
		}
	}
}

fun showToast(text: CharSequence?) = ToastUtils.showToast(text)

@JvmName("showToastOf")
fun CharSequence?.showToast() = ToastUtils.showToast(this)
