package app.view

import art.i8.slhn.R
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.util3.ScreenUtils
import app.util3.TextViewUtil

/**
 * 视图状态工具
 */
object ViewUtils {

    /**
     * Null-safe setters for views that may not have been found.
     */
    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) {
        view?.text = text
    }

    @JvmStatic
    fun setVisibility(view: View?, visibility: Int) {
        view?.visibility = visibility
    }

    /**
     * Replaces an input's text and puts the cursor at its end.
     */
    @JvmStatic
    fun setInputText(editText: EditText?, text: String?) {
        editText ?: return
        editText.setText(text)
        editText.setSelection(editText.text?.length ?: 0)
    }

    /**
     * 应用视图的启用状态与样式
     * @param view 目标视图
     * @param enable 是否启用
     * @param radius 圆角半径
     * @param forceEnable 是否强制设为可用
     */
    @JvmStatic
    fun applyState(
        view: View?,
        enable: Boolean = true,
        radius: Float = ScreenUtils.dpToPx(4).toFloat(),
        forceEnable: Boolean = false
    ) {
        // A null view is ignored, so callers may pass views that have not been found.
        if (view == null) return

        // 设置启用状态
        view.isEnabled = enable

        // 强制设为可用，样式仍按 enable 决定
        if (forceEnable) {
            // This overrides the enable flag set above. The background below still follows enable,
            // so a view can be enabled while drawn with the disabled gradient.
            view.isEnabled = true
        }

        if (enable) {
            val gradientColors = intArrayOf(
                TextViewUtil.getColor(view.context, R.color.enabledStart),
                TextViewUtil.getColor(view.context, R.color.enabledEnd)
            )
            TextViewUtil.setGradientBackground(view, gradientColors, null, radius)
        } else {
            val disabledGradient = intArrayOf(
                TextViewUtil.getColor(view.context, R.color.disabledStart),
                TextViewUtil.getColor(view.context, R.color.disabledEnd)
            )
            TextViewUtil.setGradientBackground(view, disabledGradient, null, radius)
        }
    }
}

fun View?.applyState(enable: Boolean = true, radius: Number = ScreenUtils.dpToPx(4)) =
    ViewUtils.applyState(this, enable, radius.toFloat())
