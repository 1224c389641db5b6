/*
 * Gates an action on the user's account state: one entry point checks both real-name certification
 * and an operate password, and the other two check one each. When the cached state in UserManager
 * already passes, each method calls back at once without showing anything. Otherwise it shows a
 * dialog, requests user info through a UserInfoViewModel scoped to that dialog, and watches its
 * ApiResult state. The two prompt dialogs share a per-call `clicked` flag between their click
 * handlers and a resume observer, so user info is fetched again only when the dialog returns from
 * the page it opened.
 */
package com.brimetor.art.base.kotlin.common.user

import art.i8.slhn.R
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.syrovio.commonmodule.databinding.CommonDialogCommonBinding
import com.syrovio.commonmodule.databinding.CommonDialogProgressBinding
import com.syrovio.commonmodule.router.navigation.Navigation
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.api.uc.bean.UserInfoBean
import com.brimetor.art.base.databinding.DialogResellPwdTipsBinding
import com.brimetor.art.base.kotlin.common.viewmodel.UserInfoViewModel
import com.brimetor.art.base.manager.WebViewManager
import app.util2.ToastUtils
import app.common.DialogHelper
import result.ApiError
import result.ApiResult
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.commonmodule.ui.dialog.DialogCallback
import com.syrovio.commonmodule.ui.dialog.DialogListener
import app.util3.ClickBinder
import user.UserManager
import app.util3.debugLog
import app.util3.hasContent

/**
 * Holds no state of its own; all per-call state lives in locals captured by the dialog callbacks,
 * so concurrent calls do not share flags or view models.
 */
object CheckUserInfoManager {

    /**
     * 已实名且已设置操作密码时直接回调成功，否则弹出加载框重新获取用户信息
     */
    fun requestUserInfo(context: Context, actionSuccess: (isSuccess: Boolean) -> Unit) {
        // Both conditions must hold to skip the dialog; for example, a certified user without an
        // operate password still gets the progress dialog and a network request.
        if (UserManager.getInstance().isRealNameCertified() && UserManager.getInstance().hasOperatePassword()) {
            actionSuccess.invoke(true)
        } else {
            var viewModel: UserInfoViewModel? = null
            DialogHelper.createProgressDialog(
                object : DialogBindingCallback<CommonDialogProgressBinding> {
                    override fun onDialogViewBinding(binding: CommonDialogProgressBinding, dialogFragment: DialogFragment) {
                        debugLog("check_user_info", "DialogFragment-创建：${dialogFragment.hashCode()}")
                        // Scoping the view model to the dialog fragment gives each call a fresh
                        // instance that lives only as long as that dialog.
                        viewModel = ViewModelProvider(dialogFragment).get(UserInfoViewModel::class.java)
                        viewModel?.requestUserInfo()

                        // Both handlers dismiss the progress dialog before calling back, so the
                        // caller never sees it still showing.
                        val onSuccess: (Any?) -> Unit = { data ->
                            debugLog("check_user_info", "DialogFragment-成功: $data")
                            dialogFragment.dismiss()
                            actionSuccess.invoke(true)
                        }
                        val onFailure: (ApiError?) -> Unit = { error ->
                            debugLog("check_user_info", "DialogFragment-失败")
                            dialogFragment.dismiss()
                            actionSuccess.invoke(false)
                        }
                        viewModel?.let {
                            // The observer is registered with the dialog as owner, so results are
                            // tied to that dialog's lifecycle; Loading is ignored because the
                            // progress dialog is already the loading indicator.
                            it.state.observe(dialogFragment) { result ->
                                when (result) {
                                    is ApiResult.Loading -> {
                                    }

                                    is ApiResult.Success -> {
                                        // Reports true whenever the request succeeds;
                                        // certification and the operate password are not checked
                                        // again against the returned data.
                                        onSuccess.invoke(result.data)
                                    }

                                    is ApiResult.Failure -> {
                                        onFailure.invoke(result.error)
                                    }
                                }
                            }
                        }
                    }
                }
            ).showDialog(context)
        }
    }

    /**
     * 获取用户信息并判断是否实名认证
     */
    fun checkUserCertification(context: Context, actionDismiss: (() -> Unit)? = null, actionSuccess: (isLogin: Boolean) -> Unit): DialogFragment? {
        // Only an uncertified user sees the prompt; the returned dialog lets the caller keep a
        // handle on it, and null means no dialog was shown.
        if (!UserManager.getInstance().isRealNameCertified()) {
            var viewModel: UserInfoViewModel? = null
            // Set when "立即认证" is tapped and cleared on the next resume, so the first resume after
            // the dialog appears does not trigger a request.
            var clicked: Boolean = false
            return DialogHelper.showCommonDialog(
                context, DialogData(
                    titleResourceId = R.drawable.real_name_cert_icon, content = "请先实名认证", cancelName = "再看看", confirmName = "立即认证", cancelable = false
                ), object : DialogBindingCallback<CommonDialogCommonBinding> {
                    override fun onDialogViewBinding(binding: CommonDialogCommonBinding, dialogFragment: DialogFragment) {
                        viewModel = ViewModelProvider(dialogFragment).get(UserInfoViewModel::class.java)

                        // 从实名认证页返回后重新获取用户信息
                        dialogFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                            override fun onResume(owner: LifecycleOwner) {
                                super.onResume(owner)
                                // When the user comes back from the certification page the dialog
                                // resumes with `clicked` true, and one refresh is requested; later
                                // resumes do nothing until confirm is tapped again.
                                if (clicked) {
                                    clicked = false
                                    viewModel?.requestUserInfo()
                                }
                            }
                        })

                        // Stores the fresh info first so the certification check below reads the
                        // updated state.
                        val onSuccess: (UserInfoBean?) -> Unit = { data ->
                            debugLog("check_user_info", "DialogFragment-成功，用户id：${data?.userId}")
                            UserManager.getInstance().setUserInfo(data)
                            if (UserManager.getInstance().isRealNameCertified()) {
                                dialogFragment.dismiss()
                                actionSuccess.invoke(true)
                            }
                        }
                        // A failed refresh only shows a toast; the dialog stays open and no result
                        // callback fires.
                        val onFailure: (ApiError?) -> Unit = { error ->
                            debugLog("check_user_info", "DialogFragment-失败")
                            ToastUtils.showToast(error?.message)
                        }
                        viewModel?.let {
                            it.state.observe(dialogFragment) { result ->
                                when (result) {
                                    is ApiResult.Loading -> {
                                    }

                                    is ApiResult.Success -> {
                                        onSuccess.invoke(result.data as? UserInfoBean)
                                    }

                                    is ApiResult.Failure -> {
                                        onFailure.invoke(result.error)
                                    }
                                }
                            }
                        }
                    }
                }, object : DialogListener {
                    override fun onResult(isPositive: Boolean) {
                        super.onResult(isPositive)
                        actionDismiss?.invoke()
                    }

                    // Confirm does not dismiss the dialog, so it can receive the refreshed result
                    // when the user comes back from the certification page.
                    override fun onConfirm(dialogFragment: DialogFragment) {
                        clicked = true
                        Navigation.navigate(dialogFragment.context, "/module_uc/activity/realNameCertActivity")
                    }

                    override fun onDismiss(dialogFragment: DialogFragment) {
                        super.onDismiss(dialogFragment)
                        actionDismiss?.invoke()
                    }
                })
        } else {
            // Already certified: the callback gets false and no dialog exists, so true always
            // means certification finished inside the dialog.
            actionSuccess.invoke(false)
            return null
        }
    }

    /**
     * 检查是否设置交易密码
     */
    fun checkUserPayPwd(context: Context, actionDismiss: (() -> Unit)? = null, actionSuccess: (isLogin: Boolean) -> Unit): DialogFragment? {
        // Same flow as checkUserCertification, but with a custom layout and the security center
        // page instead of the certification activity.
        if (!UserManager.getInstance().hasOperatePassword()) {
            var viewModel: UserInfoViewModel? = null
            var clicked: Boolean = false
            return DialogHelper.showBindingDialog(context, DialogResellPwdTipsBinding::inflate, DialogData(cancelable = false), object : DialogBindingCallback<DialogResellPwdTipsBinding> {
                override fun onDialogViewBinding(binding: DialogResellPwdTipsBinding, dialogFragment: DialogFragment) {
                    // Without a context the callback returns early, which leaves the dialog with
                    // no view model, no texts and no click handlers.
                    val context= dialogFragment.context?:return

                    viewModel = ViewModelProvider(dialogFragment).get(UserInfoViewModel::class.java)

                    // 从安全中心页返回后重新获取用户信息
                    dialogFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onResume(owner: LifecycleOwner) {
                            super.onResume(owner)
                            if (clicked) {
                                clicked = false
                                viewModel?.requestUserInfo()
                            }
                        }
                    })

                    // Stores the fetched info, then decides from the bean's `isConsiginPass` field
                    // rather than from UserManager.hasOperatePassword().
                    val onSuccess: (UserInfoBean?) -> Unit = { data ->
                        debugLog("check_user_info", "DialogFragment-成功，用户id：${data?.userId}")
                        UserManager.getInstance().setUserInfo(data)
                        if (data?.isConsiginPass.hasContent()) {
                            dialogFragment.dismiss()
                            actionSuccess.invoke(true)
                        }
                    }
                    val onFailure: (ApiError?) -> Unit = { error ->
                        debugLog("check_user_info", "DialogFragment-失败")
                        ToastUtils.showToast(error?.message)
                    }
                    viewModel?.let {
                        it.state.observe(dialogFragment) { result ->
                            when (result) {
                                is ApiResult.Loading -> {
                                }

                                is ApiResult.Success -> {
                                    onSuccess.invoke(result.data as? UserInfoBean)
                                }

                                is ApiResult.Failure -> {
                                    onFailure.invoke(result.error)
                                }
                            }
                        }
                    }

                    binding.textView3.text = "为了您的账户安全，请您设置操作密码后再进行操作"
                    binding.textView4.text = "点击\"去设置\"进入\"安全中心\"页面设置操作密码"

                    binding.textView1.text = "取消"
                    binding.textView2.text = "去设置"
                    // The cancel button dismisses the dialog itself and then calls actionDismiss;
                    // actionSuccess is not called on this path.
                    ClickBinder.bindClick(binding.textView1) {
                        dialogFragment.dismiss()
                        actionDismiss?.invoke()
                    }
                    // Like confirm in the certification dialog, this keeps the dialog open and
                    // sets `clicked` so the resume observer refreshes user info on return.
                    ClickBinder.bindClick(binding.textView2) {
                        clicked = true
                        WebViewManager.getInstance().openSecurityCenter(context)
                    }
                }

            }, object : DialogCallback {
                // Any result reported by the dialog is passed to the caller as a dismissal,
                // whatever `isPositive` holds.
                override fun onResult(isPositive: Boolean) {
                    actionDismiss?.invoke()
                }
            }, null)
        } else {
            // An operate password is already set, so the callback gets false and null is returned
            // because no dialog was shown.
            actionSuccess.invoke(false)
            return null
        }
    }
}
