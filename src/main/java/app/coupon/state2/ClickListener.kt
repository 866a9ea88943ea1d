/*
 * Declares a single click callback, which NonEntryMarketItem implements to handle a tap.
 */
package app.coupon.state2

interface ClickListener {
    fun onClick()
}
