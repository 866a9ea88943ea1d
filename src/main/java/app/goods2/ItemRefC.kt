package app.goods2

import app.goods.carousel.CouponView

/**
 * Exposes downloadCoupon as a no-argument function value.
 */
internal class ItemRefC(
    private val receiver: CouponView.IssuableCouponView,
) : () -> Unit {
    override fun invoke() {
        receiver.downloadCoupon()
    }
}
