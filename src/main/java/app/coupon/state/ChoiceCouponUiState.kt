/*
 * Immutable state for choosing a coupon: every coupon, the available and disabled lists, and an
 * optional selected coupon.
 */
package app.coupon.state

import com.meltatec.feature.ably.domain.dto.Coupon

data class ChoiceCouponUiState(
    val allCoupons: List<Coupon>,  // 가용, 비가용 모든 쿠폰
    val availableCoupons: List<Coupon>,
    val disableCoupons: List<Coupon>,
    val selectedCoupon: Coupon?
) {
    constructor() : this(emptyList(), emptyList(), emptyList(), null)

    fun withSelectedCoupon(coupon: Coupon?) = copy(selectedCoupon = coupon)
}
