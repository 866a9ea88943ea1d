/*
 * Declares a listener contract that pairs a hook for logging display with a click handler.
 */
package app.coupon.state2

interface ActionListener {
    fun logDisplay()
    fun onClick()
}
