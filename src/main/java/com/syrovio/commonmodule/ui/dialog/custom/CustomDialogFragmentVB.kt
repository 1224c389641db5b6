/*
 * Shows a dialog whose layout comes from a ViewBinding inflater, with DialogData passed through
 * the arguments by Factory.create. createDialog casts the base class's viewBinder, dialogData and
 * dismissListener to an inflater, a binding callback and a DialogCallback. With an inflater it
 * builds a CustomDialog and passes the resulting binding to the callback. Without one it returns
 * an empty Dialog and starts a 300 ms RxJava timer whose DismissOnTick consumer closes the
 * fragment. The timer is disposed when the host activity is destroyed. ErrorLogger is the timer's
 * error consumer.
 */
package com.syrovio.commonmodule.ui.dialog.custom

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.commonmodule.ui.dialog.DialogCallback
import com.syrovio.commonmodule.ui.dialog.base.BaseDialogFragment
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import customdialog.CustomDialog
import io.reactivex.rxjava3.core.Observable
import app.util3.debugLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CustomDialogFragmentVB<VB : ViewBinding>: BaseDialogFragment() {

    private var binding: VB? = null
    private var bindingInflater: ((LayoutInflater, ViewGroup, Boolean) -> VB)? = null
    private var binder: DialogBindingCallback<VB>? = null
    private var listener: DialogCallback? = null

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        val data = arguments?.getSerializable("custom_dialog_page_data") as? DialogData
        isCancelable = data?.cancelable ?: true
        binder = dialogData as? DialogBindingCallback<VB>
        // A failed cast yields null, which selects the auto-dismissing plain dialog below.
        bindingInflater = viewBinder as? (LayoutInflater, ViewGroup, Boolean) -> VB
        listener = dismissListener as? DialogCallback

        // Without an inflater, show a plain dialog that closes itself after a short delay
        if(bindingInflater == null) {
            val dialog = Dialog(hostContext)
            // When there is no host activity or lifecycle, no timer starts, so this plain dialog
            // is not closed automatically.
            hostActivity?.lifecycle?.let {
                var disposable: Disposable? = null
                // The timer emits once after 300 ms. observeOn moves delivery to the main thread,
                // so DismissOnTick can dismiss the fragment. disposable is declared first so the
                // observer below can capture it.
                disposable = Observable.timer(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(DismissOnTick(this), ErrorLogger)
                // Disposing on activity destroy stops a pending tick from reaching a torn-down
                // fragment.
                it.addObserver(object: DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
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
        // The binding callback runs only when the dialog produced a binding.
        binding?.let { binder?.onDialogViewBinding(it, this) }
        return dialog
    }

    /**
     * Ignores the tick value and dismisses only while the fragment is still added, so a late tick
     * does nothing.
     */
    class DismissOnTick(
        private val fragment: CustomDialogFragmentVB<*>
    ) : Consumer<Long> {
        override fun accept(t: Long) {
            debugLog("-Mark", "rxUi-execute")
            if(fragment.isAdded) fragment.dismiss()
        }
    }

    /**
     * Supplying an error consumer keeps a timer error from reaching RxJava's global error handler;
     * the error is only logged.
     */
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            debugLog("-Mark", "rxUi-error: " + e.message)
        }
    }

    companion object Factory {

        /**
         * VB is fixed by the caller. Keys match those read in createDialog, and the restore flag
         * defaults to true when data is null.
         */
        fun <VB : ViewBinding> create(data: DialogData?): CustomDialogFragmentVB<VB> {
            return CustomDialogFragmentVB<VB>().apply {
                arguments = Bundle().apply {
                    putSerializable("custom_dialog_page_data", data)
                    putBoolean("dialog_restore_instance", data?.isRestoreInstance ?: true)
                }
            }
        }
    }

}
