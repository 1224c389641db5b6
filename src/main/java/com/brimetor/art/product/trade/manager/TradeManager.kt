package com.brimetor.art.product.trade.manager

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.account.LoginChecker
import app.common.showBindingDialog
import app.config.PayChannelCache
import app.rest.ApiResponseHelper
import app.util2.ToastUtils
import app.util3.debugLog
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.api.product.beans.PayChannelInfoBean
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean
import com.brimetor.art.product.trade.manager.exts.BatchOrderBinder
import com.brimetor.art.product.trade.manager.exts.BatchOrderInflater
import com.brimetor.art.product.trade.manager.exts.ErrorDialogInflater
import com.brimetor.art.product.trade.manager.exts.OrderErrorBinder
import com.brimetor.art.product.trade.manager.exts.QuickOrderBinder
import com.brimetor.art.product.trade.manager.exts.QuickOrderInflater
import com.brimetor.art.product.trade.manager.exts.batchLockOrder
import com.brimetor.art.product.trade.manager.exts.batchLockPayPreOrder
import com.brimetor.art.product.trade.manager.exts.createPhysicalPreOrderReal
import com.brimetor.art.product.trade.manager.exts.openWallet
import com.brimetor.art.product.trade.manager.exts.primaryMarketPelleRixPreOrder
import com.brimetor.art.product.trade.manager.exts.primaryMarketPelnoVelPreOrder
import com.brimetor.art.product.trade.manager.exts.primaryMarketPreOrder
import com.brimetor.art.product.trade.manager.exts.primaryMarketPreOrderBatch
import com.brimetor.art.product.trade.manager.exts.resellQuickPreOrder
import com.brimetor.art.product.trade.manager.exts.secMarketPelnoVelPreOrder
import com.brimetor.art.product.trade.manager.exts.secMarketPreOrder
import com.brimetor.art.product.trade.viewmodel.TradeViewModel
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import pay.PayCallback
import result.ApiResult
import router.ArouterNavigator
import router.orderUrl
import kotlin.jvm.internal.Ref

/**
 * The trade engine the order screens share: pay channels, pre-orders for each market, the cashier
 * page, wallets and the trade error dialogs. Requests go through the activity's TradeViewModel.
 */
class TradeManager {

    /**
     * 支付通道列表；成功时按市场缓存
     */
    fun loadPayChannelList(
        activity: FragmentActivity?,
        from: String?,
        isSecMarket: Boolean?,
        gId: String?,
        callback: @JvmSuppressWildcards ((Int?, String?, List<PayChannelInfoBean>?) -> Any?)?
    ) {
        val act = activity ?: return
        debugLog(TAG, "请求支付通道列表：$from")
        val model = ViewModelProvider(act)[TradeViewModel::class.java]
        model.channelListResult.removeObservers(act)
        model.channelListResult.observe(act) {
            when (it) {
                is ApiResult.Loading -> {}
                is ApiResult.Success -> {
                    model.channelListResult.removeObservers(act)
                    @Suppress("UNCHECKED_CAST")
                    val list = it.data as? List<PayChannelInfoBean>
                    PayChannelCache.getInstance().cachePayChannels(isSecMarket == true, list)
                    callback?.invoke(1, "", list)
                }
                is ApiResult.Failure -> {
                    model.channelListResult.removeObservers(act)
                    callback?.invoke(it.error?.code, it.error?.message, null)
                }
            }
        }
        model.requestChannelList(isSecMarket, gId)
    }

    /**
     * 专辑下单：二级市场按寄售商品下单；一级市场按专辑类型（1 异质化）与数量分单个、批量
     */
    fun payAlbumOrder(
        activity: FragmentActivity?,
        isSecMarket: Boolean,
        albumId: String?,
        albumType: Int,
        goodsId: String?,
        gNum: String?,
        buyCount: Int,
        price: String?,
        payChannel: Int,
        geeTestParams: Map<String, Any>?,
        callback: ((Int?, String?, PreOrderPayInfoBean?) -> Unit)?
    ) {
        when {
            isSecMarket -> activity.secMarketPreOrder(albumId, goodsId, price, gNum, payChannel, geeTestParams, callback)
            albumType == 1 -> activity.primaryMarketPelleRixPreOrder(albumId, goodsId, gNum, buyCount, payChannel, geeTestParams, callback)
            buyCount > 1 -> activity.primaryMarketPreOrderBatch(albumId, goodsId, gNum, buyCount, payChannel, geeTestParams, callback)
            else -> activity.primaryMarketPreOrder(albumId, goodsId, gNum, payChannel, geeTestParams, callback)
        }
    }

    /**
     * 盲盒下单
     */
    fun payPelnoVelOrder(
        activity: FragmentActivity?,
        isSecMarket: Boolean,
        pelnoVelId: String?,
        goodsId: String?,
        type: Int,
        num: Int,
        price: String?,
        payChannel: Int,
        geeTestParams: Map<String, Any>?,
        callback: ((Int?, String?, PreOrderPayInfoBean?) -> Unit)?
    ) {
        if (isSecMarket) {
            activity.secMarketPelnoVelPreOrder(pelnoVelId, goodsId, price, type, num, payChannel, geeTestParams, callback)
        } else {
            activity.primaryMarketPelnoVelPreOrder(type, pelnoVelId, goodsId, num, payChannel, geeTestParams, callback)
        }
    }

    /**
     * 打开收银台页面；回到本页时回调 true，没有收银台地址时回调 false
     */
    fun openPayPage(
        activity: FragmentActivity?,
        orderId: String?,
        orderStr: String?,
        payChannel: Int?,
        callback: ((Boolean) -> Unit)?
    ) {
        if (activity == null || orderStr.isNullOrEmpty()) {
            callback?.invoke(false)
            return
        }
        debugLog(TAG, "打开收银台：$orderId，通道：$payChannel")
        val bundle = Bundle()
        bundle.putString("url", orderStr)
        bundle.putBoolean("isOpenPayPage", true)
        ArouterNavigator.navigate(activity, "/module_x5_web/activity/commonWebActivity", bundle)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var paused = false
            override fun onPause(owner: LifecycleOwner) {
                paused = true
            }

            override fun onResume(owner: LifecycleOwner) {
                if (!paused) return
                activity.lifecycle.removeObserver(this)
                callback?.invoke(true)
            }
        })
    }

    /**
     * 开通钱包后重新拉取支付通道
     */
    fun openWalletBalancePayPage(
        activity: FragmentActivity?,
        isSecMarket: Boolean?,
        gId: String?,
        payChannel: Int,
        checkRealName: Boolean,
        errorMsg: String?,
        callback: @JvmSuppressWildcards ((Int?, String?, List<PayChannelInfoBean>?) -> Any?)?,
        progressCallback: PayCallback?
    ) {
        openWallet(activity, payChannel, checkRealName, errorMsg, {
            loadPayChannelList(activity, "open_wallet", isSecMarket, gId, callback)
        }, progressCallback)
    }

    /**
     * 继续支付已有订单
     */
    fun payOrder(
        activity: FragmentActivity?,
        isSecMarket: Boolean,
        orderId: String?,
        goodsId: String?,
        payChannel: Int?,
        payChannels: List<PayChannelInfoBean>?,
        callback: ((Int?, Boolean) -> Unit)?,
        progressCallback: PayCallback?
    ) {
        val act = activity ?: return
        // Without a chosen channel the first offered one is used.
        val channel: Int = payChannel?.takeIf { it >= 0 } ?: payChannels?.firstOrNull()?.payChannel ?: -1
        val model = ViewModelProvider(act)[TradeViewModel::class.java]
        model.payOrderResult.removeObservers(act)
        progressCallback?.show()
        model.payOrderResult.observe(act) {
            when (it) {
                is ApiResult.Loading -> {}
                is ApiResult.Success -> {
                    model.payOrderResult.removeObservers(act)
                    progressCallback?.dismiss()
                    val info = it.data as? PreOrderPayInfoBean
                    val usedChannel = info?.payChannel ?: channel
                    openPayPage(act, orderId, info?.orderStr, usedChannel) { opened ->
                        callback?.invoke(usedChannel, opened)
                    }
                }
                is ApiResult.Failure -> {
                    model.payOrderResult.removeObservers(act)
                    progressCallback?.dismiss()
                    if (it.error?.code == CODE_OPEN_WALLET) {
                        openWallet(act, channel, true, it.error?.message, {
                            loadPayChannelList(act, "pay_order", isSecMarket, goodsId, null)
                        }, progressCallback)
                    } else {
                        showErrorMessage(act, it.error?.code, it.error?.message)
                    }
                    callback?.invoke(channel, false)
                }
            }
        }
        model.requestPayOrder(orderId, channel)
    }

    /**
     * 批量付：一次支付多笔锁定订单
     */
    fun payOrderIds(
        activity: FragmentActivity?,
        payChannel: Int?,
        orderIds: List<String>?,
        geeTestParams: Map<String, Any>?,
        callback: ((Int?, String?, String?) -> Unit)?
    ) {
        activity.batchLockPayPreOrder(payChannel, orderIds, geeTestParams, callback)
    }

    /**
     * 批量锁单（最高限价 + 数量）
     */
    fun payByAmount(
        activity: FragmentActivity?,
        albumId: String?,
        price: Int?,
        num: Int?,
        geeTestParams: Map<String, Any>?,
        callback: ((Int?, String?) -> Unit)?
    ) {
        activity.batchLockOrder(albumId, price, num, geeTestParams, callback)
    }

    /**
     * 快捷下单（最高限价）
     */
    fun payLimitPrice(
        activity: FragmentActivity?,
        albumId: String?,
        type: Int?,
        limitPrice: Int,
        geeTestParams: Map<String, Any>?,
        callback: ((Int?, String?, PreOrderPayInfoBean?) -> Unit)?
    ) {
        activity.resellQuickPreOrder(albumId, type, limitPrice, geeTestParams, callback)
    }

    /**
     * 品牌联名实物直购：下单成功后进入订单详情
     */
    fun createPreOrder(
        activity: FragmentActivity?,
        goodsId: String?,
        num: Int,
        price: String?,
        consignUuId: String?,
        finish: (() -> Unit)?
    ) {
        activity.createPhysicalPreOrderReal(goodsId, num, price ?: "", consignUuId ?: "") { code, message, orderId ->
            finish?.invoke()
            if (code == 1 && !orderId.isNullOrEmpty()) {
                EventBus.getDefault().post(EventMessage<Any>(10001008))
                Navigation.navigateToUrl(activity, orderUrl(orderId))
            } else {
                showErrorMessage(activity, code, message)
            }
        }
    }

    /**
     * 批量锁单弹框；回调（最高限价，数量，弹框）
     */
    fun showBatchOrderDialog(
        activity: FragmentActivity?,
        price: String?,
        count: Int,
        maxPerOrder: Int,
        autoDismiss: Boolean?,
        callback: ((Int, Int, DialogFragment) -> Unit)?
    ) {
        val countRef = Ref.IntRef()
        countRef.element = if (count > 0) count else 1
        showBindingDialog(activity, BatchOrderInflater, BatchOrderBinder(countRef, maxPerOrder, price, callback, autoDismiss))
    }

    /**
     * 快捷下单弹框；回调（最高限价，弹框）
     */
    fun showQuickOrderDialog(
        activity: FragmentActivity?,
        price: String?,
        autoDismiss: Boolean?,
        callback: ((Int, DialogFragment) -> Unit)?
    ) {
        showBindingDialog(activity, QuickOrderInflater, QuickOrderBinder(price, callback, autoDismiss))
    }

    /**
     * 下单结果的通用处理：有收银台地址则打开，否则进入订单详情
     */
    fun onOrderPaid(context: Context?, code: Int?, message: String?, orderData: PreOrderPayInfoBean?) {
        when {
            code == 1 -> {
                val orderId = orderData?.orderId
                if (!orderData?.orderStr.isNullOrEmpty()) {
                    openPayPage(context as? FragmentActivity, orderId, orderData?.orderStr, orderData?.payChannel, null)
                } else if (!orderId.isNullOrEmpty()) {
                    EventBus.getDefault().post(EventMessage<Any>(10001008))
                    Navigation.navigateToUrl(context, orderUrl(orderId))
                } else {
                    ToastUtils.showToast("下单失败，请稍后重试!")
                }
            }
            code != null && ApiResponseHelper.isAuthFailure(code) -> {
                if (LoginChecker.isAllowed()) {
                    ArouterNavigator.navigate(context, "/module_uc/activity/loginActivity")
                    ToastUtils.showToast(message)
                }
            }
            else -> showErrorMessage(context, code, message)
        }
    }

    /**
     * 下单失败提示：有待支付订单（13003）或待批量支付订单（13079）时弹框引导去支付，其余吐司
     */
    fun showErrorMessage(context: Context?, code: Int?, message: String?) {
        if (context == null) return
        if (code == CODE_WAIT_PAY || code == CODE_BATCH_PAY) {
            showBindingDialog(context, ErrorDialogInflater, OrderErrorBinder(message ?: "", code, context))
        } else {
            ToastUtils.showToast(if (message.isNullOrEmpty()) "下单失败，请稍后重试!" else message)
        }
    }

    companion object {
        private const val TAG = "TradeManager"
        private const val CODE_WAIT_PAY = 13003
        private const val CODE_BATCH_PAY = 13079
        private const val CODE_OPEN_WALLET = 14050
    }
}
