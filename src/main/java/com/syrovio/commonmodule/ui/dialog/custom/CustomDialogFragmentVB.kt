package com.syrovio.commonmodule.ui.dialog.custom

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import callback.DialogBindingCallback
import callback.DialogCallback
import com.syrovio.commonmodule.ui.dialog.base.BaseDialogFragment
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import customdialog.CustomDialog
import eg.g_2
import log.debugLog
import tg.a_2
import java.util.concurrent.TimeUnit

class CustomDialogFragmentVB<VB : ViewBinding>: BaseDialogFragment() {

    private var binding: VB? = null
    private var bindingInflater: ((LayoutInflater, ViewGroup, Boolean) -> VB)? = null
    private var binder: DialogBindingCallback<VB>? = null
    private var listener: DialogCallback? = null

    override fun onCreateDialogRestore(savedInstanceState: Bundle?): Dialog {
        // This key must match the one written in create. Missing arguments give null data, and the
        // dialog is then cancelable.
        val data = arguments?.getSerializable("custom_dialog_page_data") as? DialogData
        isCancelable = data?.cancelable ?: true
        binder = dialogData as? DialogBindingCallback<VB>
        bindingInflater = viewBinder as? (LayoutInflater, ViewGroup, Boolean) -> VB
        listener = dismissListener as? DialogCallback

        // Without an inflater, show a plain dialog that closes itself after a short delay
        if(bindingInflater == null) {
            val dialog = Dialog(hostContext)
            // Without a host activity, nothing is scheduled, so the plain dialog stays open.
            hostActivity?.lifecycle?.let {
                var disposable: fg.b_2? = null
                disposable = g_2.G(300, TimeUnit.MILLISECONDS)
                    .E(a_2.b())
                    .x(dg.b_2.c())
                    .B(DismissOnTick(this), ErrorLogger)
                // Disposing in this callback stops DismissOnTick from running after the host
                // lifecycle reaches it.
                it.a(object: DefaultLifecycleObserver {
                    override fun g(owner: LifecycleOwner) {
                        super.g(owner)
                        debugLog("-Mark", "rxUi-onDestroy")
                        disposable?.dispose()
                    }
                })
            }
            return dialog
        }

        val dialog = CustomDialog(
            hostContext,
            data,
            bindingInflater!!
        )
        dialog.setFragment(this)
        dialog.setCallback(listener)
        binding = dialog.binding as? VB
        binding?.let { binder?.bind(it, this) }
        return dialog
    }

    class DismissOnTick(
        private val fragment: CustomDialogFragmentVB<*>
    ) : hg.e_2<Long> {
        override fun a(t: Long) {
            debugLog("-Mark", "rxUi-execute")
            // Once the fragment is no longer added, the dismiss is skipped.
            if(fragment.isAdded) fragment.dismiss()
        }
    }

    /**
     * Errors are only logged, and the plain dialog is not dismissed.
     */
    object ErrorLogger : hg.e_2<Throwable> {
        override fun a(e: Throwable) {
            debugLog("-Mark", "rxUi-error: " + e.message)
        }
    }

    companion object Factory {

        fun <VB : ViewBinding> create(data: DialogData?): CustomDialogFragmentVB<VB> {
            return CustomDialogFragmentVB<VB>().apply {
                arguments = Bundle().apply {
                    putSerializable("custom_dialog_page_data", data)
                    // When data is null, instance restore defaults to true.
                    putBoolean("dialog_restore_instance", data?.isRestoreInstance ?: true)
                }
            }
        }
    }

}
