/*
 * Shows a full-width menu at the bottom of the screen. Each option view reports its list index to
 * onSelect, and the cancel view only dismisses the menu. A chosen flag is cleared by showWindow
 * and set by an option click, so the dismiss listener passes !chosen to onClose.
 */
package popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Bottom menu of options, each handed to onSelect by its index, and a cancel entry; the close
 * listener hears true when the menu closes without a choice.
 */
open class OptionsPopupWindow(
    private val activity: Activity,
    root: View,
    cancel: TextView,
    options: List<Pair<TextView, String>>,
    private val onSelect: (Int) -> Unit
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private var onClose: ((Boolean) -> Unit)? = null
    private var chosen = false

    init {
        contentView = root
        root.setBackgroundColor(Color.WHITE)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
        options.forEachIndexed { index, (view, text) -> option(view, text, index) }
        cancel.text = "取消"
        cancel.setOnClickListener { dismiss() }
        setOnDismissListener { onClose?.invoke(!chosen) }
    }

    private fun option(view: TextView, text: String, index: Int) {
        view.text = text
        view.setOnClickListener {
            // Set before dismiss so the dismiss listener sees the choice and reports false.
            chosen = true
            dismiss()
            onSelect(index)
        }
    }

    fun setOnCloseListener(listener: (Boolean) -> Unit) {
        onClose = listener
    }

    fun showWindow() {
        // For a finishing activity nothing is shown, and chosen keeps its last value.
        if (activity.isFinishing) return
        chosen = false
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
