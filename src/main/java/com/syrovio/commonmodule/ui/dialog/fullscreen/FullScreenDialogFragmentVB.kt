/*
 * Shows a full-screen dialog built from a ViewBinding factory. When no factory is set, it shows a
 * blank Dialog that dismisses itself after 300 ms. newInstance stores the DialogData in the
 * arguments, and createDialog reads it back along with three base-class members, cast to the
 * binding callback, the binding factory and the dismiss callback. onStart then sizes the window
 * and applies the bar flags from that same data.
 */
package com.syrovio.commonmodule.ui.dialog.fullscreen

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.commonmodule.ui.dialog.DialogCallback
import customdialog.CustomDialog
import app.util3.debugLog
import app.util3.setFragmentStatusBarDarkFont
import com.syrovio.commonmodule.ui.dialog.base.BaseDialogFragment
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

class FullScreenDialogFragmentVB<VB : ViewBinding> : BaseDialogFragment() {
    private var dialogData2: DialogData? = null
    private var viewBindingFactory: ((LayoutInflater, ViewGroup, Boolean) -> VB)? = null
    private var bindListener: DialogBindingCallback<VB>? = null
    private var callbacks: DialogCallback? = null

    companion object {
        fun <VB : ViewBinding> newInstance(data: DialogData?): FullScreenDialogFragmentVB<VB> {
            return FullScreenDialogFragmentVB<VB>().apply {
                val bundle = Bundle().apply {
                    putSerializable("full_screen_dialog_page_data", data)
                    // With no data, the restore flag defaults to true.
                    putBoolean("dialog_restore_instance", data?.isRestoreInstance ?: true)
                }

                arguments = bundle
            }
        }
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        dialogData2 = arguments?.getSerializable("full_screen_dialog_page_data") as? DialogData
        // A missing DialogData leaves the dialog cancelable.
        val cancelable = dialogData2?.cancelable ?: true
        isCancelable = cancelable
        // Each as? cast gives null when the member has another type. VB is erased at runtime, so
        // only the interface or function type is actually checked.
        bindListener =
            dialogData as? DialogBindingCallback<VB>
        viewBindingFactory =
            viewBinder as? ((LayoutInflater, ViewGroup, Boolean) -> VB)
        callbacks = dismissListener as? DialogCallback

        // The fallback Dialog and its timer are used only when createViewBindingDialog returns
        // null, that is when no factory was cast above.
        return createViewBindingDialog() ?: Dialog(hostContext).also {
            scheduleDelayedUiTask()
        }
    }

    private fun createViewBindingDialog(): Dialog? {
        return viewBindingFactory?.let { factory ->
            CustomDialog(hostContext, dialogData2, factory).apply {
                setFragment(this@FullScreenDialogFragmentVB)
                setCallback(this@FullScreenDialogFragmentVB.callbacks)
                (binding as? VB)?.let { bindListener?.onDialogViewBinding(it, this@FullScreenDialogFragmentVB) }
            }
        }
    }

    // 没有 ViewBinding 工厂时，延迟关闭空白弹窗
    private fun scheduleDelayedUiTask() {
        // With no host activity no timer starts, so the blank dialog stays until something else
        // dismisses it.
        val lifecycle = hostActivity?.lifecycle ?: return
        // The shared ref lets the lifecycle observer dispose the subscription, which is assigned
        // only after the observer chain is built.
        val disposable = Ref.ObjectRef<Disposable?>()
        disposable.element = Observable.timer(300L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DelayedDismissObserver(this@FullScreenDialogFragmentVB, disposable), ErrorLogObserver)

        // Disposing in the activity's onDestroy stops a pending tick from dismissing after the
        // host is gone.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                debugLog("-Mark", "rxUi-onDestroy")
                disposable.element?.dispose()
            }
        })
    }

    override fun onStart() {

        super.onStart()
        // Window setup runs after super.onStart; when no dialog exists, nothing is configured.
        dialog?.let(::configureWindow)
        // Only an explicit false applies the dark font; a null isHideNav or a null isNavDarkFont
        // skips it.
        if (dialogData2?.isHideNav == false) {

            dialogData2?.isNavDarkFont?.also { setFragmentStatusBarDarkFont(this, it) }
        }
    }

    fun configureWindow(dialog: Dialog) {
        dialog.window?.apply {
            // MATCH_PARENT in both directions makes the dialog window fill the area it is given.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            decorView.apply {
                if (dialogData2?.isHideNav == true) {
                    // 隐藏虚拟按键
                    systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
                // The listener reapplies the flags on every visibility change, so bars that
                // reappear are hidden again.
                setOnSystemUiVisibilityChangeListener {
                    onSystemUiVisibilityChange(this, it)
                }
            }
        }
    }

    private fun onSystemUiVisibilityChange(decorView: View, visibility: Int) {
        // The reported visibility is ignored and the flags depend only on isHideNav. For true the
        // result is LAYOUT_HIDE_NAVIGATION, HIDE_NAVIGATION and IMMERSIVE_STICKY. For false or
        // null it hides the status bar with a stable full-screen layout, also sticky.
        decorView.systemUiVisibility =
            (if (dialogData2?.isHideNav == true) {
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    // 隐藏虚拟按键
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    // 布局会被状态栏遮住
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    // 隐藏状态栏
                    View.SYSTEM_UI_FLAG_FULLSCREEN
            }) or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    class DelayedDismissObserver<VB : ViewBinding>(
        private val fragment: FullScreenDialogFragmentVB<VB>,
        private val disposable: Ref.ObjectRef<Disposable?>
    ) : Consumer<Long> {
        override fun accept(t: Long) {
            onTick(t)
        }

        /**
         * The tick count is ignored. The isAdded check keeps dismiss from running on a fragment
         * that has already been removed.
         */
        fun onTick(count: Long?) {
            debugLog("-Mark", "rxUi-execute")
            if (fragment.isAdded) {
                fragment.dismiss()
            }
        }
    }

    object ErrorLogObserver : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        fun logError(it: Throwable) {
            // A throwable without a message is logged with the text null.
            debugLog("-Mark", "rxUi-error: ${it.message}")
        }
    }
}
