/*
 * Builds a dialog whose content view, gravity, dim, animation, size and cancel flags come from an
 * optional DialogData. When a field is null, it falls back to centered gravity, 80% width,
 * wrap-content height and cancelable. A subclass supplies the view, and setupWindow must run to
 * install it and the key listener. Releasing the back key, or lifting a touch outside the decor
 * view, dismisses the attached DialogFragment and reports to the callback: true for back, false
 * for outside.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.syrovio.commonmodule.ui.dialog.DialogCallback
import app.util3.ScreenUtils
import app.util3.debugLog
import app.util3.findFragmentActivity
import com.syrovio.commonmodule.ui.dialog.data.DialogData

/**
 * Base Dialog：
 * - 使用传入的数据（DialogData）配置布局、宽高、动画、是否可取消等；
 * - 处理点击外部和返回键，关闭弹窗后通过回调告知外层。
 */
abstract class BaseDialog(
    context: Context,
    val data: DialogData?,
    themeResId: Int
) : Dialog(context, themeResId) {

    /**
     * While this is null, or its dialog isn't showing, the back and outside handlers skip both the
     * dismiss and the callback.
     */
    private var fragment: DialogFragment? = null

    private var callback: DialogCallback? = null

    /**
     * The returned view becomes the whole content and is rebuilt on each setupWindow call.
     */
    abstract fun createContentView(context: Context, data: DialogData?): View

    fun setupWindow() {
        val ctx = context
        val root = createContentView(ctx, data)
        setContentView(root)

        val window: Window? = window
        window?.apply {
            val gravity = data?.gravity
            if (gravity != null) {
                setGravity(gravity)
            } else {
                setGravity(Gravity.CENTER)
            }

            val dim = data?.dimAmount
            if (dim != null) {
                setDimAmount(dim)
            }

            val animRes = data?.animationResId
            if (animRes != null) {
                setWindowAnimations(animRes)
            }

            decorView.setPadding(0, 0, 0, 0)

            val attrs = attributes
            val customWidth = data?.width
            val customHeight = data?.height
            // Both dimensions must be set for either to apply; a width alone falls back to the
            // computed size.
            if (customWidth != null && customHeight != null) {
                attrs.width = customWidth
                attrs.height = customHeight
            } else {
                val activity = this@BaseDialog.context.findFragmentActivity()
                val config: Configuration? = activity?.resources?.configuration
                // If no activity is found, the config is null and the layout counts as portrait.
                val landscape = config?.orientation == Configuration.ORIENTATION_LANDSCAPE
                val w = ScreenUtils.getScreenWidth()
                val h = ScreenUtils.getScreenHeight()
                // Example: a portrait screen width of 1080 gives 1080 × 0.8 = 864 px; in landscape
                // the screen height is scaled instead.
                attrs.width = (if (landscape) h else w).times(0.8f).toInt()
                attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setAttributes(attrs)
        }

        // Both flags default to true when unset, but the handlers below act only when the field is
        // exactly true.
        setCancelable(data?.cancelable ?: true)
        setCanceledOnTouchOutside(data?.canceledOnTouchOutside ?: true)

        // 返回键抬起时关闭弹窗并通知回调
        setOnKeyListener { _, keyCode, event ->
            if (data?.cancelable == true
                && event != null && event.action == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_BACK
            ) {
                val fragment = this@BaseDialog.fragment
                val isShowing = fragment?.dialog?.isShowing ?: false
                // A true isShowing implies the fragment is non-null, so the !! below cannot throw.
                if (isShowing) {
                    debugLog("MyBaseDialog", "点击返回键-关闭")
                    fragment!!.dismiss()
                    callback?.onDismiss(true)
                }
            }
            // Returning false leaves the key unconsumed, so the Dialog's default back handling
            // still runs.
            false
        }
    }

    fun setFragment(fragment: DialogFragment?) {
        this.fragment = fragment
    }
    fun setCallback(callback: DialogCallback?) {
        this.callback = callback
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data?.canceledOnTouchOutside == true) {
            val window = window ?: return super.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) {
                val decor = window.decorView
                val dialogRect = Rect()
                decor.getHitRect(dialogRect)
                // Only an ACTION_UP whose point falls outside the decor's hit rect counts as an
                // outside tap.
                if (!dialogRect.contains(event.x.toInt(), event.y.toInt())) {
                    val fragment = this@BaseDialog.fragment
                    val isShowing = fragment?.dialog?.isShowing ?: false
                    if (isShowing) {
                        debugLog("MyBaseDialog", "点击外部区域-关闭")
                        fragment!!.dismiss()
                        callback?.onDismiss(false)
                    }
                }
            }
        }
        // The event is always passed on, so the base Dialog's own outside-touch cancel may still
        // apply.
        return super.onTouchEvent(event)
    }

    companion object

}
