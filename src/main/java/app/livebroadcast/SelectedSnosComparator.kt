/*
 * Orders coupons so that selected coupons come first.
 */
package app.livebroadcast

import app.coupon2.CalvaNoCoupon as LiveCoupon
import kotlin.comparisons.compareValues

class SelectedSnosComparator(private val selectedSnos: Set<Long>) : Comparator<LiveCoupon> {
    /**
     * false sorts before true, so the swapped arguments invert this. With A selected,
     * compareValues(false, true) is negative.
     */
    override fun compare(couponA: LiveCoupon, couponB: LiveCoupon): Int =
        compareValues(selectedSnos.contains(couponB.sno), selectedSnos.contains(couponA.sno))
}
