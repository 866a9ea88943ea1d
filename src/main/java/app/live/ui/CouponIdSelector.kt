/*
 * Key selector that returns the coupon's sno as the item key and ignores the index.
 */
package app.live.ui

import app.coupon2.CalvaNoCoupon as LiveCoupon

class CouponIdSelector : (Int, LiveCoupon) -> Any {
    override fun invoke(index: Int, item: LiveCoupon): Any = item.sno
}
