/*
 * Holds a CouponView and forwards a suspending invoke to its onDisplay.
 */
package app.goods2

import app.goods.carousel.CouponCardView

internal class SuspendItemRefA(
    private val receiver: CouponCardView.CouponView,
) {
    suspend fun invoke() {
        receiver.onDisplay()
    }
}
