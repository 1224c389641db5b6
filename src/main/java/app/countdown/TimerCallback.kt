package app.countdown

/**
 * Told when a CountdownController stops, whether it finished or was cancelled.
 */
fun interface TimerCallback {
    fun onStop()
}
