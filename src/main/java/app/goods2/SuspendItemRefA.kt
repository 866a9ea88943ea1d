package app.goods2

import app.goods.carousel.CouponView

/**
 * Wraps the Holder's onDisplay so it can be called as a suspend function.
 */
internal class SuspendItemRefA(
    private val receiver: CouponView.Holder,
) {
    suspend fun invoke() {
        receiver.onDisplay()
    }
}
