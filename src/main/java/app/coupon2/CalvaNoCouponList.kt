package app.coupon2

/**
 * registeredCouponSnoList (and its entries) and nextToken may be null.
 */
data class CalvaNoCouponList(
    val registeredCouponSnoList: List<Long?>?,
    val coupons: List<CalvaNoCoupon>,
    val nextToken: String?
)
