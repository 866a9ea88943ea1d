/*
 * Suspending callback that forwards a display notification to the listener's logDisplay.
 */
package app.folder.ui2

import app.coupon.state2.PrimaryCardActionListener

class DisplayCallback(
    private val receiver: PrimaryCardActionListener,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.logDisplay()
    }
}
