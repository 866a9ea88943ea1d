/*
 * Wraps a coupon contract so that invoking this object, without suspending, calls its onIssue
 * handler.
 */
package app.goodsdetail.ui

import goodsdetail.discount.DiscountSection

class NoArgActionReference(
    private val receiver: DiscountSection.CouponContract
) {
    operator fun invoke() {
        receiver.onIssue()
    }
}
