package app.primarycard

import app.coupon.state2.PrimaryCardActionListener

/**
 * Forwards each invocation to the receiver's onClick.
 */
class ClickHandlerReference(
    private val receiver: PrimaryCardActionListener,
) {
    /**
     * This suspends until the receiver's onClick returns.
     */
    suspend operator fun invoke() {
        receiver.onClick()
    }
}
