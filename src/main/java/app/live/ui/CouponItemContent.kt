package app.live.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.coupon2.CalvaNoCoupon as LiveCoupon
import app.livebroadcast.CalvaNoCouponState

/**
 * The rows of the broadcaster's coupon selection list: one coupon card per coupon, a tap toggles
 * its selection and its display is reported with its sno and position.
 */
fun LazyListScope.couponItemContent(
    coupons: List<LiveCoupon>,
    state: CalvaNoCouponState,
    onToggleSelect: (Long, Int) -> Unit,
    onDisplayCoupon: (Long, Int) -> Unit,
) {
    items(coupons.size, itemContent = listItemComposable(coupons, state, onToggleSelect, onDisplayCoupon))
}
