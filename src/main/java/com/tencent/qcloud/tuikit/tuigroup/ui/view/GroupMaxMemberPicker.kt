/*
 * Shows a bottom-anchored dialog that lets the user pick a group's maximum member count of 200,
 * 500, 1000 or 2000, and reports the choice through mCallback. The constructor builds the whole
 * dialog from the inflated layout, hides options the group has already outgrown, and wires the
 * radio group so that a selection sends the number and closes the dialog. Callers must assign
 * mCallback before calling show().
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuigroup.R
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.databinding.GroupMaxMemberPickerBinding
import app.util3.bindClick

class GroupMaxMemberPicker(context: Context, groupInfo: GroupInfo) {
    var popupWindow: Dialog
    /**
     * Read only inside the radio-group listener, so an unassigned callback throws
     * UninitializedPropertyAccessException only once the user picks an option.
     */
    lateinit var mCallback: IUIKitCallback<Int>

    init {
        val binding = GroupMaxMemberPickerBinding.inflate(LayoutInflater.from(context))
        popupWindow = Dialog(context, R.style.BottomSelectSheet)
        // The positive and close buttons only dismiss the dialog and never call mCallback.
        binding.popupCardPositiveBtn.bindClick {
            popupWindow.dismiss()
        }

        binding.closeBtn.bindClick {
            popupWindow.dismiss()
        }

        // Hide the limits that are already below the current member count
        if (groupInfo.memberCount > 1000) {
            binding.rbMemberCount0.visibility = View.GONE
            binding.rbMemberCountLine0.visibility = View.GONE
            binding.rbMemberCount1.visibility = View.GONE
            binding.rbMemberCountLine1.visibility = View.GONE
            binding.rbMemberCount2.visibility = View.GONE
            binding.rbMemberCountLine2.visibility = View.GONE
        } else if (groupInfo.memberCount > 500) {
            binding.rbMemberCount0.visibility = View.GONE
            binding.rbMemberCountLine0.visibility = View.GONE
            binding.rbMemberCount1.visibility = View.GONE
            binding.rbMemberCountLine1.visibility = View.GONE
        } else if (groupInfo.memberCount > 200) {
            binding.rbMemberCount0.visibility = View.GONE
            binding.rbMemberCountLine0.visibility = View.GONE
        }

        binding.memberMaxPick.setOnCheckedChangeListener { _, checkedId ->
            val resultMemberCount = if (checkedId == R.id.rb_member_count_0) {
                200
            } else if (checkedId == R.id.rb_member_count_1) {
                500
            } else if (checkedId == R.id.rb_member_count_2) {
                1000
            } else if (checkedId == R.id.rb_member_count_3) {
                2000
            } else 0
            mCallback.onSuccess(resultMemberCount)
            popupWindow.dismiss()
        }
        popupWindow.setContentView(binding.root)
        popupWindow.setCancelable(true)
        popupWindow.setCanceledOnTouchOutside(true)
        val window = popupWindow.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowManager = window?.windowManager
        val defaultDisplay = windowManager?.defaultDisplay
        val attributes = window?.attributes
        // The dialog spans the full display width, or gets width 0 if the window or display is
        // null.
        attributes?.width = defaultDisplay?.width ?: 0
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.PopupInputCardAnim)
    }

    /**
     * The dialog can be cancelled by back press or an outside touch, which closes it without
     * calling mCallback.
     */
    fun show() {
        popupWindow.show()
    }
}
