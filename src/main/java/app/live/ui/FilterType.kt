package app.live.ui

/**
 * The section of the live status sheet that is expanded: the registered goods or the coupons
 * (GoodsToggleAction / CouponToggleAction toggle between them and null).
 */
enum class FilterType {
    GOODS,
    COUPON,
}
