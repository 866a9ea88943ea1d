package com.meltatec.feature.ably.domain.dto.coupon

data class CouponIssue(
    val couponSno: Long,  // 쿠폰번호
    val isIssued: Boolean,  // 쿠폰발급 여부
)
