/*
 * Listener contract with a four-string info callback, an integer progress report and a loading
 * toggle.
 */
package app.order2

interface OrderStatusListener {
    fun showInfo(
        txPassword: String,
        cellphone: String,
        countryCode: String,
        orderNo: String
    )

    fun onProgress(currentTime: Int)
    fun setLoading(isLoading: Boolean)
}
