/*
 * Two-method listener contract: a boolean status report and a no-argument completion signal.
 */
package app.order2

interface OrderActionListener {
    fun onStatus(status: Boolean)
    fun onDone()
}
