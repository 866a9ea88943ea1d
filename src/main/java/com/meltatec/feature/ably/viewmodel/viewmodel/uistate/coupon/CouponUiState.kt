package com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon

/**
 * The cart coupon screen's sum: the chosen cart lines' amount, the chosen coupon's discount and the amount after it,
 * and whether the discount is loading.
 */
data class CouponUiState(
    val isLoading: Boolean = false,
    val selectedAmount: Long = 0,
    val discountPrice: Long = 0,
    val totalAmount: Long = 0,
)
