package com.brimetor.art.base.common

import art.i8.slhn.R
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import callback.DialogViewBindingListener
import click.clicks
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.art.base.databinding.DialogFreeEnterConfirmBinding
import dialog.DialogHelper
import app.util3.ScreenUtils
import ext.applyBackground
import ext.buildNormalDrawable
import ext.hasContent
import app.prefs2.UserHawkPrefs
import widget.applyState

/**
 * Reads through isFreeTradeArea2 while setFreeTradeEnabled writes through setFreeTradeArea.
 */
fun isFreeTradeEnabled(): Boolean {
    return UserHawkPrefs.isFreeTradeArea2()
}

fun setFreeTradeEnabled(enabled: Boolean) {
    UserHawkPrefs.setFreeTradeArea(enabled)
}

fun showFreeAreaEnterDialog(
    c: Context,
    message : String?,
    confirmAction: () -> Unit
) {
    // Neither back nor an outside touch dismisses this dialog, so the confirm button is the only
    // way out it sets up.
    DialogHelper.showDialog(
        c,
        DialogData(
            cancelable = false,
            layout = R.layout.dialog_free_enter_confirm,
            canceledOnTouchOutside = false
        ),
        object : DialogViewBindingListener {
            override fun onDialogViewBinding(view: View, dialogFragment: DialogFragment) {
                val binding = DialogFreeEnterConfirmBinding.bind(view)
                binding.root.applyBackground(
                    background = view.context.buildNormalDrawable(R.color.dialogBackground),
                    radius = ScreenUtils.dp2px(10)
                )
                binding.dialogFreeEnterBtnConfirm.applyState(radius = ScreenUtils.dp2px(5))
                // With no message content the text from the layout stays as it is.
                if(message.hasContent()){
                    binding.messageText.text = message!!
                }
                binding.dialogFreeEnterBtnConfirm.clicks {
                    // Runs on the dialog before confirmAction, so the action starts after this
                    // call returns.
                    dialogFragment.S0()
                    confirmAction()
                }

            }
        }
    )
}
