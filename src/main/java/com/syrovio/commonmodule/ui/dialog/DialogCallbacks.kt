package com.syrovio.commonmodule.ui.dialog

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Fills a dialog's view binding once the dialog has created it.
 */
fun interface DialogBindingCallback<VB> {
	fun onDialogViewBinding(binding: VB, dialogFragment: DialogFragment)
}

/**
 * Fills a dialog built from a layout id, given its root view.
 */
fun interface DialogViewCallback {
	fun onDialogViewBinding(view: View, dialogFragment: DialogFragment)
}

/**
 * Told when a dialog goes away.
 */
interface DialogConfig {
	fun onDismiss() {}
}

/**
 * Dialog events; every method is optional. onDismiss(cancel) reports a close by the user: true
 * for the back key, false for a touch outside.
 */
interface DialogCallback : DialogConfig {
	fun onDismiss(cancel: Boolean) {}

	fun onResult(isPositive: Boolean) {}

	fun onCancel() {}

	fun onShow() {}
}

/**
 * The confirm and cancel buttons of a common dialog.
 */
interface DialogListener : DialogCallback {
	fun onConfirm(dialogFragment: DialogFragment) {}

	fun onCancel(dialogFragment: DialogFragment) {}

	fun onDismiss(dialogFragment: DialogFragment) {}
}
