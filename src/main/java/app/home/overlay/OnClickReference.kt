/*
 * Adapts a CartTooltipItem's onClick into a plain no-argument function.
 */
package app.home.overlay

import app.coupon.state2.CartTooltipItem

class OnClickReference(private val receiver: CartTooltipItem) :
    () -> Unit {
    override fun invoke() {
        receiver.onClick()
    }
}
