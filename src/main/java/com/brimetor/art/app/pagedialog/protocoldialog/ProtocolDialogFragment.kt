/*
 * Hosts the protocol dialog as a fragment whose content is built by ProtocolDialogBuilder.
 * newInstance stores the DialogData and a restore flag in the arguments. createDialog then reads
 * that data, wires up the dismiss callback and the binding callback, and hands the built view
 * binding to the binding callback. When the system recreates the fragment from saved state,
 * createDialog returns an empty Dialog and dismisses it shortly afterwards instead of rebuilding
 * the content.
 */
package com.brimetor.art.app.pagedialog.protocoldialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.commonmodule.ui.dialog.DialogCallback
import app.dialog.ProtocolDialogBuilder
import app.util3.debugLog
import com.syrovio.commonmodule.ui.dialog.base.BaseDialogFragment
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.art.app.databinding.ReplaceProtocolDialogBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ProtocolDialogFragment : BaseDialogFragment() {

    private var binding: ReplaceProtocolDialogBinding? = null
    private var binder: DialogBindingCallback<ReplaceProtocolDialogBinding>? = null
    private var callback2: DialogCallback? = null

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) {
            val dialog = Dialog(hostContext)
            // With no host activity or lifecycle, no timer is set and the empty dialog stays
            // shown.
            hostActivity?.lifecycle?.let { lifecycle ->
                // 恢复实例时延迟300毫秒关闭弹窗，生命周期销毁时取消
                val disposable: Disposable = Observable.timer(300L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        debugLog("-Mark", "rxUi-execute")
                        // The fragment may have been removed during the 300 ms wait, so it is
                        // dismissed only while still added.
                        if (isAdded) {
                            dismiss()
                        }
                    }, { e ->
                        debugLog("-Mark", "rxUi-error: ${e.message}")
                    })
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        debugLog("-Mark", "rxUi-onDestroy")
                        disposable?.dispose()
                    }
                })
            }
            return dialog
        }
        // A missing argument, or one that is not DialogData, gives null data, and null data makes
        // the dialog cancelable.
        val data = arguments?.getSerializable("common_dialog_page_data") as? DialogData
        val cancelable = data?.cancelable ?: true
        isCancelable = cancelable
        callback2 = dismissListener as? DialogCallback
        binder = (dialogData) as? DialogBindingCallback<ReplaceProtocolDialogBinding>
        val dialog = ProtocolDialogBuilder(context ?: hostContext, data).also {
            it.setFragment(this)
            it.setCallback(callback2)
        }
        binding = dialog.build()
        // The binding callback runs only after build() has returned a binding and it is stored,
        // and it receives this fragment as well.
        binding?.let { binder?.onDialogViewBinding(it, this) }
        return dialog
    }

    /**
     * [init] fills the protocol view once the dialog has built it.
     */
    fun setDialogViewInit(init: DialogBindingCallback<ReplaceProtocolDialogBinding>) {
        // createDialog invokes the binding callback only when it builds the dialog fresh, never on
        // the saved-state path.
        setDialogListener(dialogData = init)
    }

    fun showInContext(context: Context?) {
        showDialog(context)
    }

    companion object {

        fun newInstance(data: DialogData?): ProtocolDialogFragment {
            return ProtocolDialogFragment().apply {
                val args = Bundle()
                args.putSerializable("common_dialog_page_data", data)
                // With null data the restore flag defaults to true.
                args.putBoolean(
                    "dialog_restore_instance",
                    data?.isRestoreInstance ?: true
                )
                arguments = args
            }
        }
    }
}
