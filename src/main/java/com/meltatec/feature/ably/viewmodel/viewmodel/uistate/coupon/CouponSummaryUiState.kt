package com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon

/** The order coupon screen's sum: the order's total, the chosen coupon's discount and what remains to pay. */
data class CouponSummaryUiState(
    val totalPrice: Long = 0,
    val couponDiscount: Long = 0,
    val remainingPrice: Long = 0,
)
