/*
 * Wraps a pay-benefit contract so invoking this object calls its openDeeplink handler.
 */
package app.goodsdetail.ui

import goodsdetail.discount.DiscountSection

class ActionReferenceE(
    val receiver: DiscountSection.PayBenefitContract
) {
    suspend operator fun invoke() {
        receiver.openDeeplink()
    }
}
