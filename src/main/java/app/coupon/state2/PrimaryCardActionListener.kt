/*
 * Declares the display-logging and click hooks that a primary card item implements.
 */
package app.coupon.state2

interface PrimaryCardActionListener {
    fun logDisplay()
    fun onClick()
}
