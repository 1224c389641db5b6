package app.util3

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/**
 * Status bar height and appearance for Java callers, over ImmersionBar as in ImmersionKt.
 */
object StatusBarUtils {

	/**
	 * The status bar height in px from the system dimension; 0 when it can't be read.
	 */
	@JvmStatic
	fun getStatusBarHeight(context: Context?): Int {
		val res = (context ?: getCurrentApplication())?.resources ?: return 0
		val id = res.getIdentifier("status_bar_height", "dimen", "android")
		return if (id > 0) res.getDimensionPixelSize(id) else 0
	}

	@JvmStatic
	fun getStatusBarHeight(fragment: Fragment?): Int = getStatusBarHeight(fragment?.context)

	@JvmStatic
	fun setStatusBarDarkFont(activity: Activity, dark: Boolean) = app.util3.setStatusBarDarkFont(activity, dark)

	/**
	 * A transparent status bar over the content.
	 */
	@JvmStatic
	fun setTranslucentStatusBar(activity: Activity) {
		if (isImmersionDisabled()) return
		ImmersionBar.with(activity).transparentStatusBar().init()
	}

	/**
	 * Where immersion is skipped (see isImmersionDisabled), a plain black status bar instead.
	 */
	@JvmStatic
	fun applyStatusBarCompat(activity: Activity) {
		if (isImmersionDisabled()) activity.window.statusBarColor = Color.BLACK
	}
}
