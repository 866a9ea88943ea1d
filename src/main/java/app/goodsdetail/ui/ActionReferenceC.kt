/*
 * Wraps a pay-benefit contract so invoking this object calls its check-changed handler.
 */
package app.goodsdetail.ui

import goodsdetail.discount.DiscountSection

class ActionReferenceC(
    val receiver: DiscountSection.PayBenefitContract
) {
    suspend operator fun invoke() {
        receiver.onCheckChanged()
    }
}
