/*
 * Shows a dialog that asks the user to sign a replacement agreement, and a second dialog for when
 * they decline it. The main dialog styles its views, highlights key phrases and wires two buttons:
 * confirm opens the web page from getDisplaceUrl(true), and cancel opens the decline dialog on
 * top. While the main dialog is open, a view model scoped to it fetches user info again each time
 * the dialog restarts after being stopped. It stores the result in UserManager and dismisses the
 * dialog once the status is 1 to 4. ResultObserver sends each ApiResult to one of three optional
 * callbacks.
 */
package com.brimetor.art.app.manager

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import art.i8.slhn.R
import com.syrovio.basemodule.utils.highlightText
import com.syrovio.commonmodule.router.navigation.Navigation
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.api.uc.bean.UserInfoBean
import com.brimetor.art.app.databinding.ReplaceProtocolDialogBinding
import com.brimetor.art.app.databinding.ReplaceProtocolDialogCancelBinding
import com.brimetor.art.app.pagedialog.protocoldialog.ProtocolDialogFragment
import com.brimetor.art.base.kotlin.common.viewmodel.UserInfoViewModel
import user.UserManager
import result.ApiResult
import app.util3.bindClick
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import app.common.showCustomDialog
import app.util3.dp
import app.util3.getColorCompat
import app.util3.getScreenHeight
import app.util3.setShapeBackground
import app.util3.setSize
import app.web.WebUrls.getDisplaceUrl

/**
 * 置换协议签署
 */
object ReplaceProtocolManager {
    /**
     * Builds the fragment from data, attaches the view-init callback and then shows it, so all
     * view setup runs inside the callback once the binding exists.
     */
    fun createProtocolDialogNew(context: Context, data: DialogData) {
        ProtocolDialogFragment.newInstance(data).apply {
            setDialogViewInit(object : DialogBindingCallback<ReplaceProtocolDialogBinding> {
                override fun onDialogViewBinding(
                    binding: ReplaceProtocolDialogBinding,
                    dialogFragment: DialogFragment
                ) {
                    // If the fragment has no context, the method returns before styling the views,
                    // wiring the buttons or starting the view model.
                    val context = dialogFragment.context ?: return
                    binding.root.setShapeBackground(colors = getColorCompat(context, R.color.white), radius = dp(10))
                    // Worked example: on a 2000px-tall screen where dp(40) is 120px, this gives
                    // 2000 × 0.8 − 120 = 1480.
                    val height = getScreenHeight() * 0.8f - dp(40)
                    // The scroll area takes 220/257 of that height, so 1480 becomes about
                    // 1266.9px.
                    binding.contentNs.setSize(
                        null, height / 257f * 220f
                    )
                    binding.btnCancel.setShapeBackground(
                        colors = getColorCompat(context, R.color.white),
                        radius = dp(5),
                        strokeWidth = 1,
                        strokeColor = getColorCompat(context, R.color.color_dadada)
                    )
                    binding.btnConfirm.setShapeBackground(
                        gradientColors = intArrayOf(
                            getColorCompat(context, R.color.color_4F4F4F),
                            getColorCompat(context, R.color.black)
                        ),
                        radius = dp(5),
                        strokeWidth = 1,
                        strokeColor = getColorCompat(context, R.color.color_dadada)
                    )
                    // Shows the full agreement text with the two phrases drawn in black.
                    binding.content.highlightText(
                        context.getString(R.string.replace_protocol_content),
                        arrayOf(context.getString(R.string.replace_protocol_content_light1),
                        context.getString(R.string.replace_protocol_content_light2)),
                        lightColor = getColorCompat(context, R.color.black)
                    )
                    // Cancel leaves this dialog open and stacks the decline dialog over it.
                    binding.btnCancel.bindClick {
                        replaceProtocolDialogCancel(context)
                    }
                    binding.btnConfirm.bindClick {
                        // Confirm opens the page but does not dismiss; the dialog closes only
                        // through the status check in initViewModel.
                        Navigation.navigate(context, getDisplaceUrl(true))
                    }
                    initViewModel(dialogFragment)
                }
            })
            showInContext(context)
        }
    }

    @Suppress("DEPRECATION")
    private fun initViewModel(dialogFragment: DialogFragment) {
        // The view model is scoped to the dialog fragment, so its state and observer last only as
        // long as this dialog.
        val viewModel: UserInfoViewModel = ViewModelProvider(dialogFragment)[UserInfoViewModel::class.java]
        var isFirstStart = true  // 用来处理 第一次监听 是注册就会触发一次start，但是第一次不需要 故需要此
        // The flag is cleared only in onStop, so the start that comes with registering the
        // observer is skipped. Every later start that follows a stop requests user info again.
        dialogFragment.lifecycle
            .addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    if (!isFirstStart) {
                        viewModel.requestUserInfo()
                    }
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                    isFirstStart = false
                }
            })
        // If state is null, nothing is observed, and the dialog will not close by itself.
        viewModel.state?.observe(
            dialogFragment,
            ResultObserver(
                loadingAction = null,
                successAction = {
                    UserManager.getInstance().setUserInfo(it)
                    when (UserManager.getInstance().getUserStatus()) {
                        // Only statuses 1 to 4 close the dialog; any other status leaves it open.
                        // Loading and failure results are ignored because their callbacks are
                        // null.
                        1, 2, 3, 4 -> {
                            dialogFragment.dismiss()
                        }
                    }
                },
                failureAction = null
            )
        )
    }

    /**
     * 置换协议签署弹窗
     */
    fun showProtocolDialog(context: Context) {
        // With these flags, neither the back key nor a touch outside closes the dialog, so the
        // user must use its buttons.
        createProtocolDialogNew(context, DialogData(cancelable = false, canceledOnTouchOutside = false))
    }

    /**
     * 置换协议签署弹窗-拒绝协议
     */
    fun replaceProtocolDialogCancel(context: Context) {
        showCustomDialog(
            context,
            inflater = ReplaceProtocolDialogCancelBinding::inflate,
            callback = object : DialogBindingCallback<ReplaceProtocolDialogCancelBinding> {
                override fun onDialogViewBinding(
                    binding: ReplaceProtocolDialogCancelBinding,
                    dialogFragment: DialogFragment
                ) {
                    val context = dialogFragment.context ?: return
                    // Only the top corners are rounded, unlike the main dialog, which rounds all
                    // four.
                    binding.root.setShapeBackground(
                        colors = getColorCompat(context, R.color.white),
                        radiusTopLeft = dp(10),
                        radiusTopRight = dp(10)
                    )
                    binding.btnCancel.setShapeBackground(
                        colors = getColorCompat(context, R.color.white),
                        radius = dp(5),
                        strokeWidth = 1,
                        strokeColor = getColorCompat(context, R.color.color_dadada)
                    )
                    binding.btnConfirm.setShapeBackground(
                        gradientColors = intArrayOf(
                            getColorCompat(context, R.color.color_4F4F4F),
                            getColorCompat(context, R.color.black)
                        ),
                        radius = dp(5),
                        strokeWidth = 1,
                        strokeColor = getColorCompat(context, R.color.color_dadada)
                    )
                    // The highlighted phrase is copied from inside the message, so edit both
                    // strings together.
                    binding.content.highlightText(
                        "如您不同意《数字资产置换协议》，我们会在收到您的不同意置换的申请后，在后台系统中尽快恢复您的数字资产一并开放寄售，同时划分到怀旧典藏板块。",
                        arrayOf("在后台系统中尽快恢复您的数字资产一并开放寄售，同时划分到怀旧典藏板块"),
                        lightColor = getColorCompat(context, R.color.black)
                    )
                    // Sends the page with false and then closes only this dialog; the agreement
                    // dialog beneath it stays open.
                    binding.btnCancel.bindClick {
                        Navigation.navigate(context, getDisplaceUrl(false))
                        dialogFragment.dismiss()
                    }
                    // Confirm only closes this dialog and returns the user to the agreement
                    // dialog.
                    binding.btnConfirm.bindClick {
                        dialogFragment.dismiss()
                    }
                }
            },
            cancelable = false,
            canceledOnTouchOutside = false,
            fullScreen = false
        )
    }

    /**
     * T is not used to type the success data: the payload is cast with as?, so a payload that is
     * not a UserInfoBean reaches successAction as null.
     */
    @Suppress("DEPRECATION")
    class ResultObserver<T : Any?>(
        private val loadingAction: (() -> Unit)?,
        private val successAction: ((data: UserInfoBean?) -> Unit)?,
        private val failureAction: ((error: Any?) -> Unit)?,
    ) : Observer<ApiResult<T>> {
        /**
         * Called for each new LiveData value; it passes the value to onResult, which can also be
         * called directly.
         */
        override fun onChanged(result: ApiResult<T>) {
            onResult(result)
        }

        fun onResult(result: ApiResult<T>) {
            when (result) {
                is ApiResult.Loading -> {
                    loadingAction?.invoke()
                }

                is ApiResult.Success -> {
                    successAction?.invoke(result.data as? UserInfoBean)
                }

                is ApiResult.Failure -> {
                    // The error is passed on as it is; when failureAction is null, the failure is
                    // dropped.
                    failureAction?.invoke(result.error)
                }
            }
        }
    }
}
