/*
 * Dispatches a TypeTwo choice aim through the selector's screen context; CouponContent passes it
 * as the cancel callback.
 */
package ably.coupon.ui

import app.coupon.choice.ChoiceCouponAim
import app.coupon.choice.CouponSelector

class CouponCleanAction(val receiver: CouponSelector) : Function0<Unit> {
    override fun invoke() {
        receiver.screenContext.dispatchAim(ChoiceCouponAim(ChoiceCouponAim.Type.TypeTwo))
    }
}
