package app.goodsdetail.ui

import goodsdetail.discount.AblyPayState

/**
 * Wraps onCouponClick on the coupon contract as a suspend action value.
 */
class ActionReferenceBOfC(
    val receiver: AblyPayState.CouponContract
) {
    suspend operator fun invoke() {
        receiver.onCouponClick()
    }
}
