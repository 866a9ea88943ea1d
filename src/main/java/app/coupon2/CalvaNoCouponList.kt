package app.coupon2

/**
 * coupons is a mutable ArrayList; registeredCouponSnoList and nextToken may be null.
 */
data class CalvaNoCouponList(
    val registeredCouponSnoList: List<Long>?,
    val coupons: ArrayList<CalvaNoCoupon>,
    val nextToken: String?
)
