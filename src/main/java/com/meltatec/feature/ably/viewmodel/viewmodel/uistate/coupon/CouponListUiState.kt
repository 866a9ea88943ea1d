package com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon

import com.meltatec.feature.ably.domain.dto.Coupon

/** A coupon choice screen's list: the usable and unusable coupons, the chosen one, and whether it is loading. */
data class CouponListUiState(
    val isLoading: Boolean = false,
    val availableCoupons: List<Coupon> = emptyList(),
    val unavailableCoupons: List<Coupon> = emptyList(),
    val selectedCoupon: Coupon? = null,
)
