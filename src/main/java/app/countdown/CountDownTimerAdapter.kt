/*
 * Bridges Android's CountDownTimer to a CountDownListener: each tick and the finish are forwarded,
 * and both are silently dropped when the listener is null.
 */
package app.countdown

import android.os.CountDownTimer

/**
 * @ClassName: CountDownTimerAdapter
 * @Description: 将倒计时回调转发给可选的监听器
 */
class CountDownTimerAdapter(
        millisInFuture: Long,
        timeDownInterval: Long,
        private val listener : CountDownListener?
) : CountDownTimer(millisInFuture, timeDownInterval){
    override fun onFinish() {
        listener?.onFinish()
    }

    override fun onTick(millisUntilFinished: Long) {
        listener?.onTick(millisUntilFinished)
    }
}
