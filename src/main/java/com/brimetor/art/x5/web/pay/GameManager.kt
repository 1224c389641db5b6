/*
 * Runs the game payment and authorization steps as dialogs, each built as a short
 * request-and-reply flow. In each helper that shows a progress dialog, a GameDealViewModel scoped
 * to that DialogFragment is created, one request is fired on it, and the matching result is
 * observed with the fragment as lifecycle owner, so the observer lives only as long as the dialog.
 * An ApiResult.Success or ApiResult.Failure closes that progress dialog and is passed back to the
 * caller through a lambda; in most of these helpers a failure is shown as a toast. confirmPwd is
 * the interactive flow: it collects a six-character password, sends it along with the caller's
 * params, and reports a Boolean plus a message string. gameAuthConfirmDialog only asks for consent
 * and leaves the follow-up request to the caller.
 */
package com.brimetor.art.x5.web.pay

import art.i8.slhn.R
import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import result.ApiError
import result.ApiResult
import app.util3.bindClick
import com.syrovio.basemodule.utils.addTextChangedAction
import com.syrovio.basemodule.utils.hideSoftInput
import com.syrovio.basemodule.utils.showSoftInput
import com.syrovio.commonmodule.databinding.CommonDialogProgressBinding
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.art.base.databinding.DialogGameAuthConfirmBinding
import com.brimetor.art.base.databinding.DialogPayPwdBinding
import com.brimetor.art.base.manager.WebViewManager
import com.brimetor.art.x5.web.pay.data.GameLoginCodeInfo
import com.brimetor.art.x5.web.pay.data.GameOrderInfo
import com.brimetor.art.x5.web.pay.viewmodel.GameDealViewModel
import diamond.DiamondTypeEnum
import app.common.createBindingDialog
import app.common.createProgressDialog
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.commonmodule.ui.dialog.DialogCallback
import app.image2.DiamondSpanLoader
import app.util2.showToast
import app.util3.getColorCompat
import app.util3.debugLog
import app.util3.dp2px
import app.util3.findFragmentActivity
import app.util3.hasContent
import app.util3.setUiBackground
import app.view.applyState
import java.util.concurrent.TimeUnit

/**
 * Holds no state of its own; each call builds its own dialog, ViewModel and observers, so
 * overlapping calls do not share results.
 */
object GameManager {

    /**
     * Sends an order check and hands the parsed order back; the caller's lambda runs only on
     * success, after the progress dialog is dismissed.
     */
    fun checkOrderIdDialog(
        context: Context,
        params: Map<String, Any>,
        actionSuccess: (GameOrderInfo?) -> Unit
    ) {
        // Filled in only once the dialog binds its view; it is read only inside the binding
        // callback.
        var artDealViewModel: GameDealViewModel? = null
        createProgressDialog(
            callback = object : DialogBindingCallback<CommonDialogProgressBinding> {
                override fun onDialogViewBinding(
                    binding: CommonDialogProgressBinding,
                    dialogFragment: DialogFragment
                ) {

                    debugLog("GamePwdManager", "DialogFragment-创建：${dialogFragment.hashCode()}")
                    // Scoping the ViewModel to the dialog fragment means it is cleared when the
                    // dialog is destroyed, and a second call gets a fresh instance rather than an
                    // old result.
                    artDealViewModel = ViewModelProvider(dialogFragment)[GameDealViewModel::class.java]
                    artDealViewModel?.checkOrderRequest(params)
                    // Observing with dialogFragment as owner stops delivery once the dialog is
                    // destroyed, so a late reply cannot call actionSuccess or toast after the
                    // dialog has gone.
                    artDealViewModel?.orderCheckResult?.observe(dialogFragment, object : Observer<Any?> {
                        override fun onChanged(result: Any?) {

                            fun onSuccess(info: GameOrderInfo?) {
                                debugLog("GamePwdManager", "DialogFragment-成功")
                                dialogFragment.dismiss()
                                actionSuccess.invoke(info)
                            }

                            fun onError(error: ApiError?) {
                                debugLog("GamePwdManager", "DialogFragment-失败")
                                dialogFragment.dismiss()
                                showToast(error?.message)
                            }

                            // The result is typed Any?, so any value other than the two ApiResult
                            // cases, including null, matches neither branch and leaves the
                            // progress dialog showing.
                            when (result) {
                                is ApiResult.Success<*> -> {
                                    // A safe cast, so success data of another type reaches the
                                    // caller as null rather than throwing; callers must accept a
                                    // null GameOrderInfo on success.
                                    onSuccess(result.data as? GameOrderInfo)
                                }

                                is ApiResult.Failure -> {
                                    onError(result.error)
                                }
                            }

                        }

                    })
                }
            }
        ).showDialog(context)
    }

    /**
     * Shows the payment password dialog and reports through actionSuccess: true with the success
     * message after a correct password, or false with the close message when the user closes it.
     * gameGrantStatus and accountType only affect how the amount title is drawn, and params are
     * forwarded with the password added.
     */
    fun confirmPwd(
        context: Context,
        gameGrantStatus: Int,
        accountType: Int,
        amount: String,
        params: Map<String, Any>,
        actionSuccess: (Boolean, String) -> Unit
    ) {
        var artDealViewModel: GameDealViewModel? = null
        // Created once per call and reused for every six-character attempt; it is shown when a
        // check starts and dismissed when a result arrives.
        val processDialog = createProgressDialog()
        createBindingDialog(
            context,
            DialogPayPwdBinding::inflate,
            DialogData(cancelable = false),
            object : DialogBindingCallback<DialogPayPwdBinding> {
                override fun onDialogViewBinding(
                    binding: DialogPayPwdBinding,
                    dialogFragment: DialogFragment
                ) {

                    // If the fragment is no longer attached, nothing is bound or observed and the
                    // dialog stays empty.
                    val context1 = dialogFragment.context ?: return

                    debugLog("GamePwdManager", "DialogFragment-创建：${dialogFragment.hashCode()}")
                    // Closes the dialog whenever it stops, for example when the app goes to the
                    // background, so a half-entered password is not left on screen. Closing also
                    // destroys the fragment, which disposes any pending delayed-dismiss timer
                    // registered below.
                    dialogFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onStop(owner: LifecycleOwner) {
                            super.onStop(owner)
                            dialogFragment.dismiss()
                        }
                    })
                    artDealViewModel = ViewModelProvider(dialogFragment)[GameDealViewModel::class.java]
                    // Asks for the keyboard 200 ms after binding, giving the input time to be
                    // attached before it takes focus.
                    binding.passwordInput.postDelayed({ binding.passwordInput.showSoftInput() }, 200L)

                    artDealViewModel?.pwdCheckResult?.observe(dialogFragment, object : Observer<Any?> {
                        override fun onChanged(result: Any?) {

                            // Clears the inline error, closes the progress dialog and hides the
                            // keyboard before the delayed close starts.
                            fun onSuccess(data: Any?) {
                                debugLog("GamePwdManager", "DialogFragment-成功")
                                binding.forgetText.visibility = View.GONE
                                processDialog.dismiss()
                                binding.passwordInput.hideSoftInput()

                                // Delayed dismiss; the subscription is disposed from the lifecycle observer
                                val lifecycle = dialogFragment.lifecycle
                                // Declared before the assignment so the onDestroy observer can
                                // capture it; by the time onDestroy can run, it already holds the
                                // subscription.
                                var disposable: Disposable? = null
                                // The 200 ms wait separates the keyboard hide from the dialog
                                // close. If the dialog is destroyed first, for example by onStop,
                                // the timer is disposed and actionSuccess(true) is never sent.
                                disposable = Observable.timer(200L, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(Consumer<Long> {
                                        debugLog("-Mark", "rxUi-execute")
                                        dialogFragment.dismiss()
                                        // Reports success only after the dialog has been
                                        // dismissed, so the caller can open its next screen
                                        // without this dialog in front.
                                        actionSuccess.invoke(true, "支付成功")
                                    }, Consumer<Throwable> { e ->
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

                            // Keeps the dialog open for another try instead of closing it.
                            fun onError(error: ApiError?) {
                                debugLog("GamePwdManager", "DialogFragment-失败")
                                processDialog.dismiss()
                                // The input is cleared before the error is shown, so the
                                // text-change action's hiding of forgetText runs first and cannot
                                // hide the message set on the next lines. The next attempt starts
                                // from an empty field.
                                binding.passwordInput.setText("")
                                binding.forgetText.visibility = View.VISIBLE
                                // forgetText does double duty as the inline error line, showing
                                // the server's message; a null error leaves it with null text.
                                binding.forgetText.text = error?.message
                                // Brings the keyboard back after the failed attempt, using the
                                // same 200 ms delay as the first show.
                                binding.passwordInput.postDelayed({ binding.passwordInput.showSoftInput() }, 200L)
                            }

                            when (result) {
                                is ApiResult.Success<*> -> {
                                    onSuccess(result.data)
                                }

                                is ApiResult.Failure -> {
                                    onError(result.error)
                                }
                            }

                        }

                    })

                    // Gives the dialog a white background with 18 dp rounded corners.
                    binding.root.setUiBackground(
                        solidColor = context1.getColorCompat(android.R.color.white),
                        radius = dp2px(18)
                    )

                    // Closing by the icon follows the same hide-keyboard, wait 200 ms, then
                    // dismiss sequence as a success, but reports false with the close message.
                    binding.closeIcon.bindClick {
                        binding.passwordInput.hideSoftInput()

                        // Delayed dismiss; the subscription is disposed from the lifecycle observer
                        val lifecycle = dialogFragment.lifecycle
                        var disposable: Disposable? = null
                        disposable = Observable.timer(200L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(Consumer<Long> {
                                debugLog("-Mark", "rxUi-execute")
                                dialogFragment.dismiss()
                                actionSuccess.invoke(false, "关闭弹窗")
                            }, Consumer<Throwable> { e ->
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

                    // Only status 2 gets the highlighted title with an icon chosen by accountType;
                    // every other value shows the plain amount in the normal text color.
                    if (gameGrantStatus == 2) {
                        binding.titleText.setTextColor(context1.getColorCompat(R.color.text_highlight))
                        val icon = DiamondTypeEnum.fromType(accountType).iconUrl
                        // Loads the icon asynchronously at 27 dp. If the loader returns a builder,
                        // the icon is appended after the amount text; if it returns null, only the
                        // amount is shown.
                        DiamondSpanLoader.load(context, icon, dp2px(27)) { builder: SpannableStringBuilder? ->
                            if (builder != null) {
                                val text = SpannableStringBuilder(amount)
                                text.append(builder)
                                binding.titleText.text = text
                            } else {
                                binding.titleText.text = amount
                            }
                        }
                    } else {
                        binding.titleText.setTextColor(context1.getColorCompat(R.color.text_normal))
                        binding.titleText.text = amount
                    }

                    // Opens the security center through the shared WebViewManager, passing the
                    // dialog's own context.
                    binding.hintText.bindClick {
                        WebViewManager.getInstance().openSecurityCenter(context1)
                    }

                    // Runs on every edit. It hides any earlier error at once and sends a check
                    // only when the text is exactly six characters long: typing the sixth
                    // character sends it, while five or seven characters send nothing.
                    binding.passwordInput.addTextChangedAction { editable: Editable? ->
                        val pwd = editable?.toString() ?: ""
                        binding.forgetText.visibility = View.GONE
                        if (pwd.length == 6) {
                            debugLog("GamePwdManager", "检验密码")
                            processDialog.showDialog(context1)
                            val viewModel = artDealViewModel
                            // The check is sent only when the ViewModel has already been obtained.
                            // The progress dialog is shown before this test, so it stays up if the
                            // ViewModel is null.
                            if (viewModel != null) {
                                // Copies params into a new LinkedHashMap so the caller's map is
                                // never changed, then adds the typed password under consignPass.
                                // Each attempt starts again from the caller's original entries.
                                val map = LinkedHashMap<String, Any>()
                                map.putAll(params)
                                map["consignPass"] = pwd
                                viewModel.checkPwdRequest(map)
                            }
                        }
                    }

                    // In landscape keep the keyboard from switching to the fullscreen extract UI
                    val activity = context1.findFragmentActivity()
                    // Checked once at bind time from the hosting activity's orientation; if no
                    // FragmentActivity is found, the flags are left unchanged.
                    if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        binding.passwordInput.imeOptions =
                            EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
                    }
                }
            },
            object : DialogCallback {
                override fun onDismiss(cancel: Boolean) {
                    // Runs on every dismissal that the dialog callback reports, always with false
                    // and the close message, regardless of which path closed the dialog.
                    actionSuccess.invoke(false, "关闭弹窗")
                }
            }
        )
    }

    /**
     * Builds a confirm-or-cancel dialog and returns its DialogFragment. Confirm passes the
     * fragment to actionSuccess without dismissing it, so the caller decides when to close it, for
     * instance after its own request finishes.
     */
    fun gameAuthConfirmDialog(
        context: Context,
        content: String? = null,
        action: String? = null,
        dialogDismissManual: (() -> Unit)? = null,
        actionSuccess: (DialogFragment) -> Unit
    ): DialogFragment {
        // The DialogFragment from createBindingDialog is returned to the caller as is, so the
        // caller can keep a reference and dismiss the dialog later.
        val dialog = createBindingDialog(
            context,
            DialogGameAuthConfirmBinding::inflate,
            DialogData(cancelable = false),
            object : DialogBindingCallback<DialogGameAuthConfirmBinding> {
                override fun onDialogViewBinding(
                    binding: DialogGameAuthConfirmBinding,
                    dialogFragment: DialogFragment
                ) {

                    // Shadows the outer context with the fragment's own; if the fragment is
                    // detached, the dialog keeps its layout defaults and no clicks are wired.
                    val context = dialogFragment.context ?: return
                    binding.root.setUiBackground(
                        solidColor = context.getColorCompat(android.R.color.white),
                        radius = dp2px(18)
                    )

                    // The close icon and the cancel text behave the same: dismiss, then tell the
                    // caller through dialogDismissManual.
                    binding.iconView.bindClick {
                        dialogFragment.dismiss()
                        dialogDismissManual?.invoke()
                    }

                    // Text is replaced only when hasContent is true; otherwise the layout's own
                    // message and title stay.
                    if (content.hasContent) binding.messageText.text = content!!

                    if (action.hasContent) binding.titleText.text = action!!

                    // Cancel gets an outlined style with a 1-unit stroke in the normal text color,
                    // while confirm gets applyState with the same 5 dp radius.
                    binding.cancelText.setUiBackground(
                        radius = dp2px(5),
                        strokeWidth = 1,
                        strokeColor = context.getColorCompat(R.color.text_normal)
                    )
                    binding.confirmText.applyState(radius = dp2px(5))
                    binding.cancelText.bindClick {
                        dialogFragment.dismiss()
                        dialogDismissManual?.invoke()
                    }
                    binding.confirmText.bindClick {
                        actionSuccess.invoke(dialogFragment)
                    }
                }
            },
            object : DialogCallback {
                override fun onDismiss(cancel: Boolean) {
                    // Also fires dialogDismissManual on dismissal, so a cancel or close tap can
                    // reach the caller both from its click handler and from here.
                    dialogDismissManual?.invoke()
                }
            }
        )

        return dialog
    }

    /**
     * Asks whether the game is already authorized and reduces the answer to a Boolean. The success
     * data is only logged, never passed on.
     */
    fun gameIsAlreadyAuth(
        context: Context,
        params : Map<String,Any>,
        actionResult: (Boolean) -> Unit
    ) {
        var artDealViewModel: GameDealViewModel? = null
        createProgressDialog(
            callback = object : DialogBindingCallback<CommonDialogProgressBinding> {
                override fun onDialogViewBinding(
                    binding: CommonDialogProgressBinding,
                    dialogFragment: DialogFragment
                ) {

                    debugLog("GamePwdManager", "DialogFragment-创建：${dialogFragment.hashCode()}")
                    artDealViewModel = ViewModelProvider(dialogFragment)[GameDealViewModel::class.java]
                    artDealViewModel?.gameIsAlreadyAuth(
                        params
                    )
                    artDealViewModel?.isAlreadyAuthResult?.observe(dialogFragment, object : Observer<Any?> {
                        override fun onChanged(result: Any?) {

                            fun onSuccess(data: Any?) {
                                debugLog("GamePwdManager", "DialogFragment-成功: $data")
                                dialogFragment.dismiss()
                                actionResult.invoke(true)
                            }

                            fun onError(error: ApiError?) {
                                debugLog("GamePwdManager", "DialogFragment-失败")
                                dialogFragment.dismiss()
                                // Every failure, whatever its cause, is reported as false with no
                                // toast, so the caller cannot tell an unauthorized game from a
                                // failed request.
                                actionResult.invoke(false)
                            }

                            when (result) {
                                is ApiResult.Success<*> -> {
                                    onSuccess(result.data)
                                }

                                is ApiResult.Failure -> {
                                    onError(result.error)
                                }
                            }

                        }

                    })
                }
            }
        ).showDialog(context)
    }

    /**
     * Sends the authorization request; actionSuccess takes no data and runs only on success.
     */
    fun requestGameAuth(
        context: Context,
        params: Map<String, Any>,
        actionSuccess: () -> Unit
    ) {
        var artDealViewModel: GameDealViewModel? = null
        createProgressDialog(
            callback = object : DialogBindingCallback<CommonDialogProgressBinding> {
                override fun onDialogViewBinding(
                    binding: CommonDialogProgressBinding,
                    dialogFragment: DialogFragment
                ) {

                    debugLog("GamePwdManager", "DialogFragment-创建：${dialogFragment.hashCode()}")
                    artDealViewModel = ViewModelProvider(dialogFragment)[GameDealViewModel::class.java]
                    artDealViewModel?.gameAuth(
                        params
                    )
                    artDealViewModel?.gameAuthResult?.observe(dialogFragment, object : Observer<Any?> {
                        override fun onChanged(result: Any?) {

                            fun onSuccess(data: Any?) {
                                debugLog("GamePwdManager", "DialogFragment-成功: $data")
                                dialogFragment.dismiss()
                                actionSuccess.invoke()
                            }

                            fun onError(error: ApiError?) {
                                debugLog("GamePwdManager", "DialogFragment-失败")
                                dialogFragment.dismiss()
                                // On failure the caller is not called back at all; the user only
                                // sees the error message as a toast.
                                showToast(error?.message)
                            }

                            when (result) {
                                is ApiResult.Success<*> -> {
                                    onSuccess(result.data)
                                }

                                is ApiResult.Failure -> {
                                    onError(result.error)
                                }
                            }

                        }

                    })
                }
            }
        ).showDialog(context)
    }

    /**
     * Fetches a login code for the game and passes it to the caller once the progress dialog has
     * been dismissed.
     */
    fun requestGameLoginCode(
        context: Context, params: Map<String, Any>, actionSuccess: (GameLoginCodeInfo?) -> Unit
    ) {
        var artDealViewModel: GameDealViewModel? = null
        createProgressDialog(
            callback = object : DialogBindingCallback<CommonDialogProgressBinding> {
                override fun onDialogViewBinding(
                    binding: CommonDialogProgressBinding,
                    dialogFragment: DialogFragment
                ) {

                    debugLog("GamePwdManager", "DialogFragment-创建：${dialogFragment.hashCode()}")
                    artDealViewModel =
                        ViewModelProvider(dialogFragment)[GameDealViewModel::class.java]
                    artDealViewModel?.requestGameLoginCode(params)
                    artDealViewModel?.loginCodeResult?.observe(dialogFragment, object : Observer<Any?> {
                        override fun onChanged(result: Any?) {

                            fun onSuccess(info: GameLoginCodeInfo?) {
                                debugLog("GamePwdManager", "DialogFragment-成功")
                                dialogFragment.dismiss()
                                actionSuccess.invoke(info)
                            }

                            fun onError(error: ApiError?) {
                                debugLog("GamePwdManager", "DialogFragment-失败")
                                dialogFragment.dismiss()
                                showToast(error?.message)
                            }

                            when (result) {
                                is ApiResult.Success<*> -> {
                                    // A safe cast, as in checkOrderIdDialog: success data that is
                                    // not a GameLoginCodeInfo reaches the caller as null.
                                    onSuccess(result.data as? GameLoginCodeInfo)
                                }

                                is ApiResult.Failure -> {
                                    onError(result.error)
                                }
                            }

                        }

                    })
                }
            }
        ).showDialog(context)
    }

    /**
     * Fetches a URL and hands it to the caller on success. It uses the same progress-dialog,
     * scoped ViewModel and single-result pattern as the other request helpers.
     */
    fun requestPlayletUrl(
        context: Context,
        params: Map<String, Any>,
        actionSuccess: (String?) -> Unit
    ) {
        var artDealViewModel: GameDealViewModel? = null
        createProgressDialog(
            callback = object : DialogBindingCallback<CommonDialogProgressBinding> {
                override fun onDialogViewBinding(
                    binding: CommonDialogProgressBinding,
                    dialogFragment: DialogFragment
                ) {

                    debugLog("GamePwdManager", "DialogFragment-创建：${dialogFragment.hashCode()}")
                    artDealViewModel =
                        ViewModelProvider(dialogFragment)[GameDealViewModel::class.java]
                    artDealViewModel?.requestPlayletUrl(params)
                    artDealViewModel?.playletUrlResult?.observe(dialogFragment, object : Observer<Any?> {
                        override fun onChanged(result: Any?) {

                            fun onSuccess(url: String?) {
                                debugLog("GamePwdManager", "DialogFragment-成功")
                                dialogFragment.dismiss()
                                actionSuccess.invoke(url)
                            }

                            fun onError(error: ApiError?) {
                                debugLog("GamePwdManager", "DialogFragment-失败")
                                dialogFragment.dismiss()
                                showToast(error?.message)
                            }

                            when (result) {
                                is ApiResult.Success<*> -> {
                                    // Only String data passes the cast; any other success payload
                                    // reaches actionSuccess as null, so callers must handle a null
                                    // URL.
                                    onSuccess(result.data as? String)
                                }

                                is ApiResult.Failure -> {
                                    onError(result.error)
                                }
                            }

                        }

                    })
                }
            }
        ).showDialog(context)
    }

}
