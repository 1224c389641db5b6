package app.countdown

/**
 * @ClassName: CountDownListener
 * @Description: 回调接口
 */
interface CountDownListener {
    fun onFinish()

    /**
     * Receives the remaining milliseconds passed straight from CountDownTimer.onTick.
     */
    fun onTick(millisUntilFinished: Long)
}
