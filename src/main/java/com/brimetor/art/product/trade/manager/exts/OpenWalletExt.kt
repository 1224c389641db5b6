/*
 * Drives opening a payment wallet in two stages. openWallet sends logged-out users to login, and
 * gates some channels behind real-name certification: a dialog leads to the cert page, and on
 * return a resume observer refreshes user info through the activity-scoped TradeViewModel, then
 * continues only if isConsiginPass has content. openWalletRequest asks for the wallet URL,
 * requests camera and storage permissions, opens the URL in the web activity, and on the next
 * resume passes PayChannelCache's open flag to action. Each stage pairs a LiveData observer with a
 * one-shot lifecycle observer, and each is removed after it fires.
 */
package com.brimetor.art.product.trade.manager.exts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import result.ApiResult
import pay.PayCallback
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.api.uc.bean.UserInfoBean
import com.brimetor.art.base.manager.pay.OrderPayTypeEnum
import com.brimetor.art.product.trade.viewmodel.TradeViewModel
import app.common.DialogHelper
import app.common.PermissionUtils
import app.config.PayChannelCache
import app.util2.LogUtils
import router.ArouterNavigator
import app.util2.ToastUtils
import user.UserManager
import app.util3.debugLog
import app.util3.hasContent

/**
 * 去开通钱包
 *
 * @param activity Activity?
 * @param payChannel Int?
 * @param checkRealName Boolean?
 * @param progressCallback PayCallback?
 */
internal fun openWallet(
    activity: FragmentActivity?,
    payChannel: Int?,
    checkRealName: Boolean?,
    errorMsg: String?,
    action: (Boolean) -> Unit,
    progressCallback: PayCallback?,
) {
    // 没有登录
    if (!UserManager.getInstance().isLogin()) {
        // The flow stops here, so neither progressCallback nor action is called.
        ArouterNavigator.navigate(activity, "/module_uc/activity/loginActivity")
        return
    }

    val hasRealName = UserManager.getInstance().isRealNameCertified()
    // The gate needs all three conditions: a channel type strictly greater than YEE_WALLET_PAY's
    // (null counts as -1), no certification, and checkRealName exactly true. A null or false
    // checkRealName skips straight to openWalletRequest.
    if ((payChannel ?: -1) > OrderPayTypeEnum.YEE_WALLET_PAY.type && !hasRealName && checkRealName == true) {
        // Only the confirm button sets this flag, so coming back from any other screen does not
        // trigger a user-info refresh.
        var isOpenRealNameCertPage = false
        // Declared before the dialog so the cancel handler can remove the observer that is
        // assigned further down. It stays null if activity is null.
        var resumeObserver: DefaultLifecycleObserver? = null
        DialogHelper.showTextDialog(
            activity,
            "",
            "实名认证成功后才可以开通该钱包",
            false,
            "再想想",
            "立即认证",
            { view ->
                resumeObserver?.let { activity?.lifecycle?.removeObserver(it) }
                // Cancelling removes the resume observer, so a later resume does nothing; action
                // is not called.
                onCancelClick(view)
            },
            { view ->
                isOpenRealNameCertPage = true
                openRealNameCertPage(activity, view)
            })

        // 监听用户信息是否更新
        if (activity != null) {
            val mViewModel = ViewModelProvider(activity)[TradeViewModel::class.java]
            // Clears handlers left from earlier calls on this shared ViewModel, so repeated taps
            // do not stack duplicate handlers.
            mViewModel.userInfoResult.removeObservers(activity)
            mViewModel.userInfoResult.observe(activity) { result ->
                when (result) {
                    is ApiResult.Loading -> {

                    }
                    is ApiResult.Success -> {
                        val bean = result.data as? UserInfoBean
                        // 移除观察者
                        mViewModel.userInfoResult.removeObservers(activity)

                        // Closes the progress shown by the onResume observer below.
                        progressCallback?.dismiss()
                        debugLog("TradeManager", "DialogFragment-成功，用户id：${bean?.userId}")
                        UserManager.getInstance().setUserInfo(bean)

                        // Without isConsiginPass content, the flow ends here with progress
                        // dismissed and action never called.
                        if (bean?.isConsiginPass.hasContent()) {
                            openWalletRequest(activity, payChannel, errorMsg, action, progressCallback)
                        }
                    }
                    is ApiResult.Failure -> {
                        // 移除观察者
                        mViewModel.userInfoResult.removeObservers(activity)
                        progressCallback?.dismiss()
                        debugLog("TradeManager", "DialogFragment-失败")
                        ToastUtils.showToast(result.error?.message)
                    }
                }
            }

            // 监听生命周期
            val observer = object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    LogUtils.info("####### OpenWallet ----- onResume --------isOpenRealNameCertPage: $isOpenRealNameCertPage")
                    if (isOpenRealNameCertPage) {
                        isOpenRealNameCertPage = false;
                        // Resetting the flag and removing the observer make the refresh run once
                        // per visit to the cert page.
                        owner.lifecycle.removeObserver(this)
                        progressCallback?.show()

                        // The result arrives through the userInfoResult observer registered above.
                        mViewModel.requestUserInfo()
                    }
                }
            }
            resumeObserver = observer
            activity.lifecycle.addObserver(observer)
        }

    } else {
        openWalletRequest(activity, payChannel, errorMsg, action, progressCallback)
    }
}

private fun onCancelClick(view: View) {
    // 取消时不做处理
}

private fun openRealNameCertPage(activity: FragmentActivity?, view: View) {
    // Return from this page is detected only by the onResume observer in openWallet.
    Navigation.navigate(activity, "/module_uc/activity/realNameCertActivity")
}

/**
 * 钱包url
 * @param activity FragmentActivity?
 * @param payChannel Int?
 * @param walletUrl String?
 */
fun openWalletWebPage(activity: FragmentActivity?, payChannel: Int?, walletUrl: String?) {
    // openWalletRequest's resume observer later reads this flag and passes it to action.
    PayChannelCache.getInstance().savePayChannelOpen(true)
    val bundle = Bundle()
    bundle.putString("url", walletUrl)
    // SAND_WALLET_PAY gets a title and actions 9998. Every other channel, including null, gets
    // 9999 and no title.
    if (payChannel != null && payChannel == OrderPayTypeEnum.SAND_WALLET_PAY.type) {
        bundle.putString("title", "钱包")
        // 定制actions
        bundle.putInt("basicOpenWebActions", 9998)
    } else {
        bundle.putInt("basicOpenWebActions", 9999)
    }
    ArouterNavigator.navigate(
        activity,
        "/module_x5_web/activity/commonWebActivity",
        bundle
    )
}

/**
 * 钱包链接
 *
 * @param activity FragmentActivity?
 * @param payChannel Int?
 * @param errorMsg String?
 * @param progressCallback PayCallback?
 */
fun openWalletRequest(
    activity: FragmentActivity?,
    payChannel: Int?,
    errorMsg: String?,
    action: (Boolean) -> Unit,
    progressCallback: PayCallback?
) {
    // With a null activity nothing runs: no progress is shown, and action is never called.
    if (activity != null) {
        var isOpenWalletWebPage = false
        var resumeObserver: DefaultLifecycleObserver? = null
        // 显示进度条
        progressCallback?.show()

        // 监听开通钱包结果
        val mViewModel = ViewModelProvider(activity)[TradeViewModel::class.java]
        // Removes handlers from earlier calls so they do not also react to this request's result.
        mViewModel.openWalletResult.removeObservers(activity)
        // A null payChannel is sent as the text "null", because toString() on a null Int? gives
        // that string.
        mViewModel.requestOpenWallet(payChannel.toString())
        mViewModel.openWalletResult.observe(activity) { result ->
            when (result) {
                is ApiResult.Loading -> {

                }
                is ApiResult.Success -> {
                    mViewModel.openWalletResult.removeObservers(activity)
                    progressCallback?.dismiss()
                    val walletUrl = result.data as? String
                    // Data that is missing, not a String, or empty is handled as a failure: the
                    // resume observer is removed and errorMsg is shown.
                    if (walletUrl.isNullOrEmpty()) {
                        resumeObserver?.let { activity.lifecycle.removeObserver(it) }
                        ToastUtils.showToast(errorMsg)
                    } else {
                        // The page opens from both callbacks, so refused permissions do not block
                        // it. Either way the flag is set, so the next resume calls action.
                        PermissionUtils.requestCameraAndStoragePermissions(
                            activity,
                            {
                                isOpenWalletWebPage = true
                                openWalletWebPage(
                                    activity,
                                    payChannel,
                                    walletUrl
                                )
                            },
                            {
                                isOpenWalletWebPage = true
                                openWalletWebPage(
                                    activity,
                                    payChannel,
                                    walletUrl
                                )
                            })
                    }
                }
                is ApiResult.Failure -> {
                    resumeObserver?.let { activity.lifecycle.removeObserver(it) }
                    mViewModel.openWalletResult.removeObservers(activity)
                    progressCallback?.dismiss()
                    ToastUtils.showToast(result.error?.message)
                }
            }
        }

        // 监听生命周期
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (isOpenWalletWebPage) {
                    LogUtils.logWithTag("TradeManager", "###### openWalletRequest ----- onResume()")
                    isOpenWalletWebPage = false
                    owner.lifecycle.removeObserver(this)
                    // This reads the flag that openWalletWebPage set to true before navigating.
                    val payChnnel = PayChannelCache.getInstance().isPayChannelOpen()
                    action(payChnnel)
                }
            }
        }
        // Stored so the result handlers above can remove this observer when no page is opened.
        resumeObserver = observer
        activity.lifecycle.addObserver(observer)
    }
}
