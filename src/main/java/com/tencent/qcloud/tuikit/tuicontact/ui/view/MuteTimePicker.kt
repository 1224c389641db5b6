/*
 * A bottom-sheet dialog for choosing a mute duration. Checking a radio option reports its duration
 * through mCallback right away and closes the dialog, while the confirm and close buttons only
 * dismiss it without reporting anything. The constructor builds the whole dialog, so callers
 * construct it, assign mCallback, then call show().
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.R

class MuteTimePicker(context: Context) {
    var popupWindow: Dialog
    /**
     * Must be assigned before the user picks an option, because the change listener calls it
     * unconditionally and would throw otherwise.
     */
    lateinit var mCallback: IUIKitCallback<Int>

    init {
        val view: View = View.inflate(context, R.layout.mute_time_picker, null)
        val radioGroup: RadioGroup = view.findViewById(R.id.rg_mute_pick)
        val confirm: Button = view.findViewById(R.id.popup_card_positive_btn)
        val cancel: ImageView = view.findViewById(R.id.close_btn)

        popupWindow = Dialog(context, R.style.BottomSelectSheet)

        confirm.setOnClickListener {
            popupWindow.dismiss()
        }
        cancel.setOnClickListener { popupWindow.dismiss() }
        // Durations are counts of seconds: for example, rb_mute_4 gives 24*60*60*3 = 259200. An id
        // that matches no branch reports 0.
        radioGroup.setOnCheckedChangeListener { _, checkId ->
            var time = 0
            if (checkId == R.id.rb_mute_0) {
                time = 0
            } else if (checkId == R.id.rb_mute_1) {
                time = 60 * 60
            } else if (checkId == R.id.rb_mute_2) {
                time = 3 * 60 * 60
            } else if (checkId == R.id.rb_mute_3) {
                time = 24 * 60 * 60
            } else if (checkId == R.id.rb_mute_4) {
                time = 24 * 60 * 60 * 3
            } else if (checkId == R.id.rb_mute_5) {
                time = 24 * 60 * 60 * 7
            } else if (checkId == R.id.rb_mute_6) {
                time = 24 * 60 * 60 * 365
            }
            mCallback.onSuccess(time)
            popupWindow.dismiss()
        }
        popupWindow.setContentView(view)
        popupWindow.setCancelable(true)
        popupWindow.setCanceledOnTouchOutside(true)
        val win: Window? = popupWindow.window
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wm: WindowManager? = win?.windowManager
        val display: Display? = wm?.defaultDisplay
        val lp: WindowManager.LayoutParams? = win?.attributes
        // Sets the window to the full display width, or 0 if the window or display is unavailable.
        // Together with Gravity.BOTTOM, this places the sheet along the bottom edge of the screen.
        lp?.width = display?.width ?: 0
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        win?.attributes = lp
        win?.setGravity(Gravity.BOTTOM)
        win?.setWindowAnimations(R.style.PopupInputCardAnim)
    }

    fun show() {
        popupWindow.show()
    }
}
