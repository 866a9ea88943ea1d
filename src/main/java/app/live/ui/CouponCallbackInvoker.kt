/*
 * Binds one coupon and its list index to a two-argument callback, so a no-argument call passes the
 * coupon's sno and that index.
 */
package app.live.ui

import app.coupon2.CalvaNoCoupon as LiveCoupon

class CouponCallbackInvoker(
    val callback: (Long, Int) -> Unit,
    val coupon: LiveCoupon,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        callback(coupon.sno, index)
    }
}
