/*
 * Keeps a user-level free-trade flag in UserHawkPrefs and shows a confirmation dialog for entering
 * the free-trade area. DialogHelper builds the dialog from its own layout with cancelable and
 * canceledOnTouchOutside both false. As a result, the confirm button is the only exit this code
 * provides, and it closes the dialog before running the caller's action.
 */
package com.brimetor.art.base.common

import art.i8.slhn.R
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import com.syrovio.commonmodule.ui.dialog.DialogViewCallback
import app.util3.bindClick
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.art.base.databinding.DialogFreeEnterConfirmBinding
import app.common.DialogHelper
import app.util3.ScreenUtils
import app.util3.applyBackground
import app.util3.buildNormalDrawable
import app.util3.hasContent
import app.prefs2.UserHawkPrefs
import app.view.applyState

/**
 * Reads and writes the free-trade flag kept in UserHawkPrefs.
 */
fun isFreeTradeEnabled(): Boolean {
    return UserHawkPrefs.isFreeTradeArea
}

/**
 * Only assigns the prefs property, with no local copy kept here.
 */
fun setFreeTradeEnabled(enabled: Boolean) {
    UserHawkPrefs.isFreeTradeArea = enabled
}

fun showFreeAreaEnterDialog(
    c: Context,
    message : String?,
    confirmAction: () -> Unit
) {
    DialogHelper.showBindingDialog(
        c,
        DialogData(
            cancelable = false,
            layoutId = R.layout.dialog_free_enter_confirm,
            canceledOnTouchOutside = false
        ),
        object : DialogViewCallback {
            override fun onDialogViewBinding(view: View, dialogFragment: DialogFragment) {
                val binding = DialogFreeEnterConfirmBinding.bind(view)
                // ScreenUtils converts the corner radius from dp to pixels, so corners stay the
                // same physical size across screen densities.
                binding.root.applyBackground(
                    background = view.context.buildNormalDrawable(R.color.dialogBackground),
                    radius = ScreenUtils.dp2px(10)
                )
                binding.confirmText.applyState(radius = ScreenUtils.dp2px(5))
                // The layout's default text stays in place unless hasContent accepts message.
                if(message.hasContent()){
                    binding.messageText.text = message!!
                }
                binding.confirmText.bindClick {
                    // The dialog is dismissed before confirmAction runs, so the action never
                    // starts while this dialog is still shown as active.
                    dialogFragment.dismiss()
                    confirmAction()
                }

            }
        }
    )
}
