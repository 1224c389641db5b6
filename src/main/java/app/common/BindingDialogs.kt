@file:JvmName("BindingDialogs")

package app.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.brimetor.art.base.databinding.DialogSystemMaintainBinding
import com.syrovio.commonmodule.databinding.CommonDialogCommonBinding
import com.syrovio.commonmodule.databinding.CommonDialogProgressBinding
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.commonmodule.ui.dialog.DialogCallback
import com.syrovio.commonmodule.ui.dialog.DialogConfig
import com.syrovio.commonmodule.ui.dialog.DialogViewCallback
import com.syrovio.commonmodule.ui.dialog.base.BaseDialogFragment
import com.syrovio.commonmodule.ui.dialog.common.CommonDialogFragment
import com.syrovio.commonmodule.ui.dialog.custom.CustomDialogFragmentVB
import com.syrovio.commonmodule.ui.dialog.data.DialogData

/**
 * A dialog fragment whose content is inflated by [inflater] and filled by [callback]; shown at once
 * in [context], or made without one to be shown later with showDialog. [listener] hears the
 * dismiss (and, when it is a DialogCallback, the dialog's events).
 */
fun <VB : ViewBinding> createBindingDialog(
	context: Context?,
	inflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
	data: DialogData? = null,
	callback: DialogBindingCallback<VB>? = null,
	listener: DialogConfig? = null,
): BaseDialogFragment {
	val fragment = CustomDialogFragmentVB.create<VB>(data)
	fragment.setDialogListener(callback, listener, inflater, listener as? DialogCallback)
	if (context != null) fragment.showDialog(context, null)
	return fragment
}

fun <VB : ViewBinding> showBindingDialog(
	context: Context?,
	inflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
	data: DialogData? = null,
	callback: DialogBindingCallback<VB>? = null,
	listener: DialogConfig? = null,
	tag: String? = null,
): BaseDialogFragment = createBindingDialog(null, inflater, data, callback, listener).also { it.showDialog(context, tag) }

fun <VB : ViewBinding> showBindingDialog(
	context: Context?,
	inflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
	callback: DialogBindingCallback<VB>?,
	listener: DialogConfig? = null,
): BaseDialogFragment = showBindingDialog(context, inflater, null, callback, listener)

/**
 * A sheet from a layout resource, the screen's width at its foot (its callers round only the
 * layout's top corners); [callback] gets its root view.
 */
fun showBindingDialog(
	context: Context?,
	@LayoutRes layoutId: Int,
	callback: DialogViewCallback?,
	useAnimation: Boolean = false,
	cancelable: Boolean = true,
): BaseDialogFragment {
	val data = animationData(useAnimation).apply {
		this.cancelable = cancelable
		canceledOnTouchOutside = cancelable
		gravity = Gravity.BOTTOM
		width = ViewGroup.LayoutParams.MATCH_PARENT
		height = ViewGroup.LayoutParams.WRAP_CONTENT
	}
	return showBindingDialog(context, data, callback, layoutId)
}

/**
 * Dialog data that only chooses whether the dialog animates in and out.
 */
fun animationData(useAnimation: Boolean): DialogData =
	DialogData(animationResId = if (useAnimation) android.R.style.Animation_Dialog else null)

/**
 * A dialog from the layout named by data.layoutId (or [layoutId]).
 */
fun showBindingDialog(
	context: Context?,
	data: DialogData?,
	callback: DialogViewCallback?,
	@LayoutRes layoutId: Int = data?.layoutId ?: 0,
): BaseDialogFragment {
	val inflater = { li: LayoutInflater, parent: ViewGroup, attach: Boolean ->
		val view: View = li.inflate(layoutId, parent, attach)
		ViewBinding { view }
	}
	val binder = callback?.let { cb -> DialogBindingCallback<ViewBinding> { b, f -> cb.onDialogViewBinding(b.root, f) } }
	return showBindingDialog(context, inflater, data, binder)
}

fun <VB : ViewBinding> showCustomDialog(
	context: Context?,
	inflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
	callback: DialogBindingCallback<VB>? = null,
	listener: DialogConfig? = null,
	cancelable: Boolean = true,
	canceledOnTouchOutside: Boolean = true,
	fullScreen: Boolean = false,
): BaseDialogFragment {
	val size = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else null
	val data = DialogData(
		cancelable = cancelable,
		canceledOnTouchOutside = canceledOnTouchOutside,
		width = size,
		height = size,
	)
	return showBindingDialog(context, inflater, data, callback, listener)
}

/**
 * The common title / message / two-button dialog.
 */
fun showCommonDialog(
	context: Context?,
	data: DialogData?,
	callback: DialogBindingCallback<CommonDialogCommonBinding>? = null,
	listener: DialogConfig? = null,
): BaseDialogFragment {
	val fragment = CommonDialogFragment.create(data)
	fragment.setDialogListener(callback, listener)
	fragment.showDialog(context, null)
	return fragment
}

/**
 * A progress dialog the user can't cancel; show it with showDialog(context).
 */
fun createProgressDialog(
	callback: DialogBindingCallback<CommonDialogProgressBinding>? = null,
): BaseDialogFragment = createBindingDialog(
	null,
	CommonDialogProgressBinding::inflate,
	DialogData(cancelable = false, canceledOnTouchOutside = false),
	callback,
)

/**
 * The system-maintenance notice; it can't be dismissed.
 */
fun showMaintenanceDialog(context: Context?): BaseDialogFragment = showBindingDialog(
	context,
	DialogSystemMaintainBinding::inflate,
	DialogData(cancelable = false, canceledOnTouchOutside = false),
)
