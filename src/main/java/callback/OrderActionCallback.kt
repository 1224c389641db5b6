package callback

/**
 * Told when a row's action starts or ends, so the host can show or hide its loading state.
 */
fun interface OrderActionCallback {
    fun onVisibleChanged(visible: Boolean)
}
