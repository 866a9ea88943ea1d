/*
 * Adapts an IssuableCouponView into a () -> Unit callback that calls downloadCoupon.
 */
package app.goods2

import app.goods.carousel.CouponCardView

internal class ItemRefC(
    private val receiver: CouponCardView.IssuableCouponView,
) : () -> Unit {
    override fun invoke() {
        receiver.downloadCoupon()
    }
}
