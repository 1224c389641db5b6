/*
 * Shows an order's status title, an optional notice banner and a tips line that holds a fixed
 * message, a resale message or a countdown. bindOrder reads the order bean, picks a status label
 * and title, and chooses what the tips line shows; for five labels it starts a countdown through
 * OrderActionHelper, keyed by orderId. A countdown entry can hold several listeners, so this view
 * cancels the shared timer only when it removes the last one. setCountdownTips redraws the tips
 * line in the tips color at size 16, and onCountdownTick forwards a remaining time to it.
 */
package com.brimetor.art.product.widgets.order

import art.i8.slhn.R
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.brimetor.api.product.beans.OrderDetailInfoBean
import com.brimetor.art.product.databinding.ViewOrderDetailStatusBinding
import com.brimetor.art.product.enums.OrderResellStatusEnum
import com.brimetor.art.product.enums.OrderStatusLabelEnum
import com.brimetor.art.product.enums.OrderTypeEnum
import app.common.FontLoader
import app.config.AppConfigManager
import app.util2.CountdownController
import app.util.ClassifyUtil
import order.OrderActionHelper
import app.order2.OrderActionListener
import app.order2.OrderDetailTimerCallback
import app.util3.hasContent
import views.TextViewHelper

/**
 * 订单详情状态视图，负责绑定订单状态文案与倒计时。
 */
class OrderDetailStatusView : FrameLayout {

    /**
     * Keys this view's countdown entry in OrderActionHelper; it stays null until bindOrder gets a
     * non-null bean.
     */
    private var orderId: String? = null
    private var binding: ViewOrderDetailStatusBinding? = null

    private var callback: OrderActionListener? = null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = ViewOrderDetailStatusBinding.inflate(inflater)
        binding?.let {
            addView(it.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            it.titleText.typeface = FontLoader.getMediumFont()
        }
    }

    /**
     * One instance per view, so removeListener can detach the same object that startCountdown
     * registered.
     */
    private val timerCallback: CountdownController.CountdownListener = OrderDetailTimerCallback(this)

    /**
     * 启动或重置订单倒计时。
     *
     * @param millis 剩余毫秒数，不足 1 秒时订单视为已取消
     */
    fun startCountdown(millis: Long) {
        // Detaching first means a restart never leaves this listener on the entry twice; this also
        // calls callback.onStatus on every start.
        cancelCountdown(false)
        // Integer division: 999 ms gives 0 and marks the order cancelled, while 1500 ms gives 1
        // and starts a countdown with the full 1500 ms.
        val finalLeft = millis / 1000
        if (finalLeft <= 0) {
            setOrderStatusText("订单已取消")
            setOrderTips("")
            callback?.onDone()
        } else {
            OrderActionHelper.getInstance().startCountdown(orderId, millis, timerCallback)
        }
    }

    /**
     * 取消倒计时并通知回调。
     *
     * @param finishImmediately 是否立刻触发完成回调
     */
    fun cancelCountdown(finishImmediately: Boolean) {
        // Returns null when no countdown exists for orderId, including when orderId is still null.
        val entry = OrderActionHelper.getInstance().getCountdown(orderId)
        if (entry != null) {
            entry.removeListener(timerCallback)
            // Other listeners may share the entry, so the timer is cancelled only when none
            // remain; when listeners remain and finishImmediately is true, the entry's onFinish is
            // fired instead.
            if (!entry.hasListeners()) {
                entry.cancelTimer()
            } else if (finishImmediately) {
                entry.onFinish()
            }
            // The callback gets finishImmediately only when an entry existed, and false otherwise.
            callback?.onStatus(finishImmediately)
        } else {
            callback?.onStatus(false)
        }
    }

    /**
     * 更新倒计时文案显示。
     */
    fun setCountdownTips(millis: Long) {
        val tips = OrderActionHelper.getInstance().formatCountdown(millis)
        // The color span covers the whole formatted string, from 0 to its length.
        val span = SpannableStringBuilder(tips)
        span.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.ORDER_TIPS_COLOR)),
            0,
            span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setOrderTips(SpannableStringBuilder().append(span))
        setOrderTipsSize(16f)
    }

    /**
     * 根据订单实体填充状态视图。
     */
    fun bindOrder(entity: OrderDetailInfoBean?, callback: OrderActionListener?) {
        // The callback is stored even when the bean is null and nothing else is bound.
        this.callback = callback
        if (entity == null) return
        // When the view is rebound to another order, it detaches from the old order's countdown
        // without notifying the callback; for the same order the entry is kept.
        if (orderId != entity.orderId) {
            OrderActionHelper.getInstance().getCountdown(orderId)?.let {
                it.removeListener(timerCallback)
                if (!it.hasListeners()) it.cancelTimer()
            }
        }
        this.orderId = entity.orderId
        val isPhysical = OrderTypeEnum.getType(entity.type) == OrderTypeEnum.PHYSICAL
        val shareState = OrderResellStatusEnum.getStatus(entity.shareStatus, entity.settlementType)
        val status = OrderStatusLabelEnum.getStatus(entity.type, entity.status, entity.targetType)
        val title = OrderActionHelper.getInstance().getStatusTitle(entity.type, entity.status, entity.targetType, entity.shareStatus, entity.settlementType)
        // Physical orders always get this fixed title, whatever getStatusTitle returned.
        val finalTitle = if (isPhysical) "兑换成功" else title
        // For non-physical orders getStatusTitle must return non-null, or this throws
        // NullPointerException.
        setOrderStatusText(finalTitle!!)

        val panicBuy = entity.supportPanicBuy
        val defaultTip = AppConfigManager.getInstance().panicBuyOrderTip
        // The banner is hidden only when the bean has no tip and the panic-buy default cannot
        // apply; for example, an empty orderTip, supportPanicBuy 1 and a configured default tip
        // keep it visible.
        if (!hasContent(entity.orderTip) && (panicBuy != 1 || defaultTip.isNullOrEmpty())) {
            binding?.statusLayout?.visibility = View.GONE
        } else {
            binding?.statusLayout?.visibility = View.VISIBLE
        }
        // The bean's own tip wins over the configured default; the text is set even when the
        // banner is hidden.
        binding?.statusText?.text = if (hasContent(entity.orderTip)) entity.orderTip else defaultTip

        if (isPhysical) {
            setOrderTips("请关注近期物流信息")
        } else when (status) {
            OrderStatusLabelEnum.PRODUCT_0_5, OrderStatusLabelEnum.BLIND_BOX_1_5,
            OrderStatusLabelEnum.PRODUCT_11_5, OrderStatusLabelEnum.PRODUCT_12_5,
            OrderStatusLabelEnum.PRODUCT_13_5 -> {
                // The tips are drawn at once and then the countdown starts; with remainTime under
                // 1000 startCountdown replaces them with an empty line and the cancelled title.
                setCountdownTips(entity.remainTime)
                startCountdown(entity.remainTime)
            }

            OrderStatusLabelEnum.PRODUCT_RESALE_2_3, OrderStatusLabelEnum.BLIND_BOX_3_3 -> {
                // The asset word passed to the resale message depends on which of the two labels
                // matched.
                val text = "数字资产".takeIf { status == OrderStatusLabelEnum.PRODUCT_RESALE_2_3 } ?: "盲盒".takeIf { status == OrderStatusLabelEnum.BLIND_BOX_3_3 } ?: ""
                // A null ownerName becomes an empty string before it goes into the resale message.
                setOrderTips(OrderResellStatusEnum.getShareOrderStatusTips(text, ClassifyUtil.nullToEmpty(entity.ownerName), shareState))
            }

            else -> {
                var tips = status.subTitle
                // For these two blind-box labels the subtitle is a format string that takes the
                // blind-box name.
                if (status == OrderStatusLabelEnum.BLIND_BOX_4_1 || status == OrderStatusLabelEnum.BLIND_BOX_4_2) {
                    tips = String.format(tips, ClassifyUtil.nullToEmpty(entity.blindName))
                }
                setOrderTips(tips)
            }
        }
    }

    fun setOrderStatusText(statusText: String) {
        TextViewHelper.setText(binding?.titleText, statusText)
    }

    fun setOrderTips(orderTips: CharSequence) {
        TextViewHelper.setText(binding?.timeText, orderTips)
        // An empty or null-free blank tip hides the tips line, and any text shows it again.
        TextViewHelper.setVisibility(binding?.timeText, if (TextUtils.isEmpty(orderTips)) View.GONE else View.VISIBLE)
    }

    fun setOrderTipsSize(size: Float) {
        TextViewHelper.setTextSize(binding?.timeText, size)
    }

    companion object {
        /**
         * Each countdown tick shows the time left on the view.
         */
        @JvmStatic
        fun onCountdownTick(view: OrderDetailStatusView, millisUntilFinished: Long) {
            view.setCountdownTips(millisUntilFinished)
        }
    }
}
