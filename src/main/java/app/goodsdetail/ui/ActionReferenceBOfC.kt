/*
 * Wraps a coupon contract so invoking this object calls its coupon-click handler.
 */
package app.goodsdetail.ui

import goodsdetail.discount.DiscountSection

class ActionReferenceBOfC(
    val receiver: DiscountSection.CouponContract
) {
    suspend operator fun invoke() {
        receiver.onCouponClick()
    }
}
