/*
 * Runs a payment-password dialog. It sends a check request once six characters are typed, and if
 * the check succeeds it sends a second request that depends on type: a sale request for 1 or a
 * diamond exchange for 2. The check result supplies the id the second request needs. Three
 * LiveData streams on two view models scoped to the dialog fragment control the shared progress
 * dialog, the inline error text, toasts and the actionSuccess callback. After each failure the
 * input is cleared and the keyboard comes back through a 200 ms timer, which a lifecycle observer
 * disposes on destroy.
 */
package com.brimetor.art.base.kotlin.common.diamond

import art.i8.slhn.R
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.basemodule.utils.addTextChangedAction
import com.syrovio.basemodule.utils.hideSoftInputAdjustPan
import com.syrovio.basemodule.utils.setTextWithCurrencySymbol
import com.syrovio.basemodule.utils.showSoftInputImplicit
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.art.base.databinding.DialogPayPwdBinding
import com.brimetor.art.base.kotlin.common.viewmodel.ArtDealViewModel
import com.brimetor.art.base.kotlin.common.viewmodel.DiamondInfoViewModel
import com.brimetor.art.base.manager.WebViewManager
import app.common.DialogHelper
import diamond.DiamondTypeEnum
import app.util3.bindClick
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import result.ApiResult
import app.image2.DiamondSpanLoader
import app.util2.ToastUtils
import app.util3.debugLog
import app.util3.dpToPx
import app.util3.getColorCompat
import app.util3.setCornerBackground
import java.util.concurrent.TimeUnit

/**
 * Holds no fields, so nothing carries over between calls; each confirmPwd call builds its own
 * dialog, progress dialog and view models.
 */
object ConfirmPwdManager {

    /**
     * 验证支付密码
     * @param context 当前上下文
     * @param type 验证类型 1:藏品寄售 2:钻石兑换
     * @param amount 金额
     * @param params 参数
     * @param actionSuccess 成功回调
     */
    fun confirmPwd(context: Context, type: Int, amount: String, params: Map<String, Any>, actionSuccess: (resaleUuId: String?) -> Unit) {
        // Declared outside the callback because the view model can only be obtained once the
        // dialog fragment exists; every later use goes through ?.let, so no request is sent if the
        // callback returns early.
        var artDealViewModel: ArtDealViewModel? = null
        // One progress dialog per call. It is shown when the sixth character is typed and
        // dismissed on every failure and on final success, but it stays up between a successful
        // check and the end of the second request.
        val processDialog = DialogHelper.createProgressDialog()
        // canceledOnTouchOutside = false means the dialog closes only through the close icon or a
        // final success, not by tapping outside it.
        DialogHelper.showBindingDialog(
            context,
            DialogData(canceledOnTouchOutside = false),
            DialogPayPwdBinding::inflate,
            object : DialogBindingCallback<DialogPayPwdBinding> {
                override fun onDialogViewBinding(binding: DialogPayPwdBinding, dialogFragment: DialogFragment) {
                    // A fragment with no context binds nothing, so none of the observers or
                    // listeners below are registered.
                    val context1 = dialogFragment.context ?: return
                    debugLog("exchange_diamond", "DialogFragment-创建：${dialogFragment.hashCode()}")
                    // ViewModelProvider(dialogFragment) scopes both models to this dialog, so a
                    // new confirmPwd call gets fresh instances and no result from an earlier
                    // dialog.
                    artDealViewModel = ViewModelProvider(dialogFragment).get(ArtDealViewModel::class.java)
                    val model = ViewModelProvider(dialogFragment).get(DiamondInfoViewModel::class.java)
                    // The keyboard follows the dialog: it is shown 200 ms after each resume and
                    // hidden on each pause.
                    dialogFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onResume(owner: LifecycleOwner) {
                            super.onResume(owner)
                            // 延迟 200ms 弹出软键盘，页面销毁时取消
                            val disposable: Disposable? = Observable.timer(200L, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    debugLog("-Mark", "rxUi-execute")
                                    // The timer fires on the io scheduler, and observeOn moves
                                    // this call to the main thread, as the view requires.
                                    binding.passwordInput.showSoftInputImplicit()
                                }, {
                                    debugLog("-Mark", "rxUi-error: " + it.message)
                                })
                            // A new destroy observer is added on every resume, so a dialog resumed
                            // three times disposes three timers when it is destroyed.
                            dialogFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                                override fun onDestroy(owner: LifecycleOwner) {
                                    super.onDestroy(owner)
                                    debugLog("-Mark", "rxUi-onDestroy")
                                    disposable?.dispose()
                                }
                            })
                            debugLog("exchange_diamond", "DialogFragment-onResume")
                        }

                        override fun onPause(owner: LifecycleOwner) {
                            super.onPause(owner)
                            binding.passwordInput.hideSoftInputAdjustPan()
                        }

                        override fun onDestroy(owner: LifecycleOwner) {
                            super.onDestroy(owner)
                            debugLog("exchange_diamond", "DialogFragment-onDestroy")
                        }
                    })
                    // Handles the password check. Loading does nothing. Success uses the returned
                    // data as an id for the follow-up request chosen by type, and a type other
                    // than 1 or 2 starts no follow-up.
                    artDealViewModel?.pwdCheckResult?.observe(dialogFragment) { state ->
                        when (state) {
                            is ApiResult.Loading -> {}
                            is ApiResult.Success -> {
                                debugLog("exchange_diamond", "DialogFragment-成功")
                                // Hides any error text left by an earlier wrong attempt.
                                binding.forgetText.visibility = View.GONE
                                val data = state.data
                                when (type) {
                                    1 -> {
                                        artDealViewModel?.let {
                                            // Builds a new map so the caller's params stay
                                            // unchanged. The check result goes in as a string
                                            // under resaleUuId and replaces any value the caller
                                            // passed under that key.
                                            val newParams = mutableMapOf<String, Any>().apply {
                                                putAll(params)
                                                put("resaleUuId", data.toString())
                                            }
                                            it.sellArtRequest(params = newParams)
                                        }
                                    }

                                    2 -> {
                                        // Same copy-and-add step as the sale branch, but the check
                                        // result is stored under consignUuId and sent to the
                                        // diamond exchange request.
                                        val newParams = mutableMapOf<String, Any>().apply {
                                            putAll(params)
                                            put("consignUuId", data.toString())
                                        }
                                        model.diamondExchangeRequest(params = newParams)
                                    }
                                }
                            }

                            is ApiResult.Failure -> {
                                debugLog("exchange_diamond", "DialogFragment-失败")
                                // A failed check is shown inside the dialog rather than as a
                                // toast, so the user can retype at once.
                                processDialog.dismiss()
                                val error = state.error
                                // 延迟 200ms 弹出软键盘，页面销毁时取消
                                val disposable: Disposable? = Observable.timer(200L, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        debugLog("-Mark", "rxUi-execute")
                                        binding.passwordInput.showSoftInputImplicit()
                                    }, {
                                        debugLog("-Mark", "rxUi-error: " + it.message)
                                    })
                                dialogFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                                    override fun onDestroy(owner: LifecycleOwner) {
                                        super.onDestroy(owner)
                                        debugLog("-Mark", "rxUi-onDestroy")
                                        disposable?.dispose()
                                    }
                                })
                                // The input is cleared before forgetText is made visible. If the
                                // text-change action below runs for this empty text, it hides
                                // forgetText, and setting it visible afterwards keeps the message
                                // on screen.
                                binding.passwordInput.setText("")
                                binding.forgetText.visibility = View.VISIBLE
                                // A null error leaves forgetText visible with no text.
                                binding.forgetText.text = error?.message
                            }
                        }
                    }
                    // Handles the sale request. Success closes both dialogs and hands the result
                    // to actionSuccess. Failure keeps the dialog open for another attempt.
                    artDealViewModel?.sellArtResult?.observe(dialogFragment) { state ->
                        when (state) {
                            is ApiResult.Loading -> {}
                            is ApiResult.Success -> {
                                debugLog("exchange_diamond", "DialogFragment-寄售藏品成功")
                                processDialog.dismiss()
                                dialogFragment.dismiss()
                                // as? String passes null to the caller when the result data is not
                                // a String.
                                actionSuccess(state.data as? String)
                            }

                            is ApiResult.Failure -> {
                                debugLog("exchange_diamond", "DialogFragment-寄售藏品失败")
                                processDialog.dismiss()
                                // Unlike a failed check, this failure is shown as a toast.
                                // forgetText keeps whatever state it had.
                                ToastUtils.showToast(state.error?.message)
                                binding.passwordInput.setText("")
                                // 延迟 200ms 弹出软键盘，页面销毁时取消
                                val disposable: Disposable? = Observable.timer(200L, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        debugLog("-Mark", "rxUi-execute")
                                        binding.passwordInput.showSoftInputImplicit()
                                    }, {
                                        debugLog("-Mark", "rxUi-error: " + it.message)
                                    })
                                dialogFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                                    override fun onDestroy(owner: LifecycleOwner) {
                                        super.onDestroy(owner)
                                        debugLog("-Mark", "rxUi-onDestroy")
                                        disposable?.dispose()
                                    }
                                })
                            }
                        }
                    }

                    // Follows the same success and failure handling as the sale result, but for
                    // the type 2 exchange request. The stream is nullable, so no observer is added
                    // if it is null.
                    model.exchangeResult?.observe(dialogFragment) { state ->
                        when (state) {
                            is ApiResult.Loading -> {}
                            is ApiResult.Success -> {
                                debugLog("exchange_diamond", "DialogFragment-钻石兑换成功")
                                processDialog.dismiss()
                                dialogFragment.dismiss()
                                actionSuccess(state.data as? String)
                            }

                            is ApiResult.Failure -> {
                                debugLog("exchange_diamond", "DialogFragment-钻石兑换失败")
                                processDialog.dismiss()
                                ToastUtils.showToast(state.error?.message)
                                binding.passwordInput.setText("")
                                // 延迟 200ms 弹出软键盘，页面销毁时取消
                                val disposable: Disposable? = Observable.timer(200L, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        debugLog("-Mark", "rxUi-execute")
                                        binding.passwordInput.showSoftInputImplicit()
                                    }, {
                                        debugLog("-Mark", "rxUi-error: " + it.message)
                                    })
                                dialogFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                                    override fun onDestroy(owner: LifecycleOwner) {
                                        super.onDestroy(owner)
                                        debugLog("-Mark", "rxUi-onDestroy")
                                        disposable?.dispose()
                                    }
                                })
                            }
                        }
                    }

                    // White background with 18 dp rounded corners, drawn on the root view.
                    binding.root.setCornerBackground(
                        backgroundColor = getColorCompat(context1, android.R.color.white),
                        radius = dpToPx(18)
                    )
                    binding.closeIcon.bindClick { dialogFragment.dismiss() }
                    // Type 2 shows the amount followed by a diamond icon span. Every other type
                    // shows a price-coloured amount with a currency symbol.
                    if (type == 2) {
                        // 显示带图标的文本
                        val diamondType = if (params.containsKey("diamondType")) params["diamondType"] else -1
                        binding.titleText.setTextColor(getColorCompat(context1, R.color.blue))
                        // The enum label is the key DiamondSpanLoader uses to load the icon.
                        val title = DiamondTypeEnum.fromType(diamondType as? Int).label
                        // The loader gets the outer context rather than the dialog's. Its callback
                        // sets the amount plus the icon span, or the plain amount if no span is
                        // returned.
                        DiamondSpanLoader.load(context, title, dpToPx(27)) {
                            if (it != null) {
                                val builder = SpannableStringBuilder(amount)
                                builder.append(it)
                                binding.titleText.text = builder
                            } else {
                                binding.titleText.text = amount
                            }
                        }
                    } else {
                        binding.titleText.setTextColor(getColorCompat(context1, R.color.color_price))
                        // The amount is inserted into the money_unit_price string resource before
                        // the currency symbol is applied.
                        binding.titleText.setTextWithCurrencySymbol(context1.getString(R.string.money_unit_price, amount))
                    }

                    binding.hintText.bindClick {
                        // The hint text opens the security centre in a web view, so the user can
                        // deal with the password there.
                        WebViewManager.getInstance().openSecurityCenter(context1)
                    }
                    // 编辑框输入发生变化
                    binding.passwordInput.addTextChangedAction { editText ->
                        val text = editText?.toString() ?: ""
                        // Any edit, including the clear after a failure, hides the error text.
                        binding.forgetText.visibility = View.GONE
                        // A request is sent each time the text length becomes exactly 6. For
                        // example, deleting the sixth character and typing it again sends a second
                        // check. Shorter text sends nothing.
                        if (text.length == 6) {
                            debugLog("exchange_diamond", "检验密码")
                            // Shown with the dialog's context. Only a failure or final success
                            // dismisses it.
                            processDialog.showDialog(context1)
                            artDealViewModel?.let {
                                val newParams = mutableMapOf<String, Any>().apply {
                                    // The check request carries only the typed password. The
                                    // caller's params are added later, in the follow-up request.
                                    put("consignPass", text)
                                }
                                it.checkPwdRequest(params = newParams)
                            }
                        }
                    }
                }
            }
        )
    }
}
