/*
 * Shows a confirm/cancel dialog configured by a DialogData that Factory.create stores in the
 * fragment arguments and createDialog reads back under the same key. createDialog sets
 * cancelability, casts the base class's dismissListener and dialogData to a listener and a binding
 * callback, builds a CommonDialog, and hands its binding to the callback. It then wires titleText
 * to confirm and messageText to cancel. Build instances through create so the arguments exist.
 */
package com.syrovio.commonmodule.ui.dialog.common

import android.app.Dialog
import android.os.Bundle
import com.syrovio.commonmodule.ui.dialog.DialogListener
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import app.util3.bindClick
import com.syrovio.commonmodule.databinding.CommonDialogCommonBinding
import com.syrovio.commonmodule.ui.dialog.base.BaseDialogFragment
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import app.ui.dialog.CommonDialog

class CommonDialogFragment: BaseDialogFragment() {

    private var binding: CommonDialogCommonBinding? = null
    private var listener: DialogListener? = null
    private var binder: DialogBindingCallback<CommonDialogCommonBinding>? = null

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        val data = arguments?.getSerializable("common_dialog_page_data") as? DialogData
        // A missing or unreadable DialogData leaves the dialog cancelable.
        isCancelable = data?.cancelable ?: true
        listener = dismissListener as? DialogListener
        // If dialogData is not a binding callback, binder is null and the binding step below is
        // skipped.
        binder = dialogData as? DialogBindingCallback<CommonDialogCommonBinding>
        val dialog = CommonDialog(
            context ?: hostContext,
            data
        )
        dialog.setFragment(this)
        dialog.setCallback(listener)
        binding = dialog.binding
        // The callback receives the binding after the dialog is built and before the click
        // handlers below are attached.
        binding?.let { binder?.onDialogViewBinding(it, this) }
        // Dismisses first, then reports confirm to the listener, if there is one.
        binding?.titleText?.let { it.bindClick {
            dismiss()
            listener?.onConfirm(this)
        } }
        // Without a listener this button only closes the dialog
        binding?.messageText?.let { it.bindClick {
            // With a listener, this path does not dismiss; closing is left to onCancel.
            if (listener == null) dismiss()
            else listener?.onCancel(this)
        } }
        return dialog
    }

    companion object Factory {

        fun create(data: DialogData?): CommonDialogFragment {
            return CommonDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("common_dialog_page_data", data)
                    // The restore flag defaults to true when data is null.
                    putBoolean("dialog_restore_instance", data?.isRestoreInstance ?: true)
                }
            }
        }
    }

}
