package app.dialog

import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.util3.ScreenUtils
import art.i8.slhn.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom menu of a picture: "save to album" (choice 0) and cancel. Picking a row closes the
 * menu and hands its index to onChoice; cancelling runs the setOnCancel action instead.
 */
class SaveMenuDialog(activity: Activity, private val onChoice: (Int) -> Unit) : BottomSheetDialog(activity) {

    private var cancelAction: (() -> Unit)? = null

    init {
        val padding = ScreenUtils.dp2px(16)
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(row(activity, activity.getString(R.string.typeOneSaveText), padding) { choose(0) })
            addView(row(activity, "取消", padding) { cancel() })
        }
        setContentView(content)
        setOnCancelListener { cancelAction?.invoke() }
    }

    fun setOnCancel(action: () -> Unit) {
        cancelAction = action
    }

    private fun choose(index: Int) {
        dismiss()
        onChoice(index)
    }

    private fun row(activity: Activity, text: String, padding: Int, onClick: () -> Unit) = TextView(activity).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 16f
        setPadding(padding, padding, padding, padding)
        setOnClickListener { onClick() }
    }
}
