/*
 * Connects CountdownController to an OrderDetailStatusView. Each tick forwards the remaining
 * milliseconds to the view's static onCountdownTick. On finish, the view's countdown is cancelled
 * with true before the end is logged.
 */
package app.order2

import app.util2.CountdownController
import app.util2.LogUtils
import com.brimetor.art.product.widgets.order.OrderDetailStatusView

/**
 * 倒计时回调
 */
class OrderDetailTimerCallback(
    val orderDetailStatusView: OrderDetailStatusView
) : CountdownController.CountdownListener {

    /**
     * 倒计时进度变化
     */
    override fun onTick(millisUntilFinished: Long) {
        // 设置当前进度
        OrderDetailStatusView.onCountdownTick(orderDetailStatusView, millisUntilFinished)
    }

    /**
     * 倒计时结束
     */
    override fun onFinish() {
        orderDetailStatusView.cancelCountdown(true)

        LogUtils.info("#### [OrderDetailActivity] downTime_finish")
    }
}
