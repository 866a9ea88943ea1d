/*
 * Suspend function object that forwards each invocation to the receiver's onClick.
 */
package app.banner

import app.coupon.state2.ClickableItem

class RollingBannerClickReference(private val receiver: ClickableItem) : suspend () -> Unit {
    override suspend fun invoke() = receiver.onClick()
}
