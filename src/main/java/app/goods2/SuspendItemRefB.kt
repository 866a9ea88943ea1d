/*
 * Holds an IssuableCouponView and forwards a suspending invoke to its onDisplay.
 */
package app.goods2

import app.goods.carousel.CouponCardView

internal class SuspendItemRefB(
    private val receiver: CouponCardView.IssuableCouponView,
) {
    suspend fun invoke() {
        receiver.onDisplay()
    }
}
