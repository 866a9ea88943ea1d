/*
 * Dispatches the TypeOne aim only while a coupon is selected; with no selection the call does
 * nothing.
 */
package ably.coupon.ui

import app.coupon.choice.ChoiceCouponAim
import app.coupon.choice.CouponSelector

class CouponConfirmAction(val receiver: CouponSelector) : Function0<Unit> {
    override fun invoke() {
        if (receiver.state.value.selectedCoupon != null) {
            receiver.screenContext.dispatchAim(ChoiceCouponAim(ChoiceCouponAim.Type.TypeOne))
        }
    }
}
