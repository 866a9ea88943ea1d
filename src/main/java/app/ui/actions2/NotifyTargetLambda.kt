/*
 * Suspending callable that asks the divider to log its display event.
 */
package app.ui.actions2

import app.coupon.state2.DividerContract

class NotifyTargetLambda(val target: DividerContract) {

    suspend operator fun invoke() {
        target.logDisplay()
    }
}
