/*
 * Bottom-sheet dialog whose content is a ViewBinding made by a binder function, with its options
 * passed through fragment arguments. newInstance packs the flags into a Bundle; createContentView,
 * called from the base class's createDialog, reads them back, applies height, touch-outside, drag
 * and focus settings, inflates the binding and hands it to the binding callback. The cancel flag
 * read there later decides in handleBackPress whether a back press dismisses the dialog and
 * notifies the dismiss listener.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import backpress.BackPressHandler
import backpress.BindingHost
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.commonmodule.ui.dialog.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

class BindingBottomSheetDialogFragment<VB : ViewBinding> : BaseBottomSheetDialogFragment() ,
    BindingHost {
    companion object {
        fun <VB : ViewBinding> newInstance(
            cancel: Boolean,
            outsideCancel: Boolean,
            dragCancel: Boolean,
            isRestoreInstance: Boolean,
            dialogHeight: Int,
            isDialogFocusable: Boolean?
        ): BindingBottomSheetDialogFragment<VB> {
            val fragment = BindingBottomSheetDialogFragment<VB>()
            val bundle = Bundle()
            bundle.putBoolean("page_data_cancel", cancel)
            bundle.putBoolean("page_data_outside_cancel", outsideCancel)
            bundle.putBoolean("page_data_drag_cancel", dragCancel)
            bundle.putBoolean("dialog_restore_instance", isRestoreInstance)
            bundle.putInt("page_data_height", dialogHeight)
            // A null focusable is stored as false, so the dialog is focusable only when true is
            // passed.
            bundle.putBoolean("page_data_focusable", isDialogFocusable ?: false)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 按返回键或点击外部区域是否可以退出dialog
     */
    private var cancelable: Boolean = false
    override fun createContentView(context: Context, dialog: BottomSheetDialog): View? {

        // If there is no arguments Bundle, the three cancel flags fall back to true.
        this.cancelable = arguments?.getBoolean("page_data_cancel") ?: true
        val outsideCancel =
            arguments?.getBoolean("page_data_outside_cancel") ?: true
        val dragCancel = arguments?.getBoolean("page_data_drag_cancel") ?: true

        val height = arguments?.getInt("page_data_height") ?: 0; // 0 表示不设置高度
        val focusable = arguments?.getBoolean("page_data_focusable") ?: false // 默认不可聚焦

        // 外部传入dialog高度
        if (height != 0) {
            // The base class applies this to the sheet container after this method returns.
            setPeekHeight(height)
        }

        // A value that is not a DialogBindingCallback or a three-argument function becomes null
        // here; a null binder makes this method return null.
        val dialogBindingCallback: DialogBindingCallback<VB>? =
            getDialogData() as? DialogBindingCallback<VB>
        val bindingViewBinder: ((LayoutInflater, ViewGroup?, Boolean) -> VB)? =
            getBindingViewBinder() as? (LayoutInflater, ViewGroup?, Boolean) -> VB
        this.listener = getDialogDismissCallback() as? DialogCallback
        // 点击外部区域是否可以退出dialog
        dialog.setCanceledOnTouchOutside(outsideCancel)
        // 是否可以通过拖动关闭dialog
        setDragCancelable(dragCancel)

        // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus; the base class's
        // onDestroy clears it.
        if (!focusable) {
            //不可聚焦
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        // Inflates without a parent, lets the callback fill the views, then returns the root for
        // the base class to set as dialog content; with no binder nothing is set.
        return bindingViewBinder?.invoke(layoutInflater, null, false)?.let {
            dialogBindingCallback?.onDialogViewBinding(it, this)
            it.root
        }
    }


    override fun handleBackPress(): Boolean {
        val dialog = getDialog()
        if (dialog == null || !dialog.isShowing) {
            // With no visible dialog, the press is passed to BackPressHandler and its result
            // returned unchanged.
            return BackPressHandler.checkBackPress(this)
        }
        // When cancelable, the dialog is dismissed even if state was saved and the listener gets
        // true; otherwise the press is still consumed and the dialog stays open.
        if (cancelable) {
            dismissAllowingStateLoss()
            listener?.onDismiss(true)
            return true
        }
        return true
    }

    private var listener: DialogCallback? = null

}
