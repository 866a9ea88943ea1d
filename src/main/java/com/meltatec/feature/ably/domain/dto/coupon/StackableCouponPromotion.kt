package com.meltatec.feature.ably.domain.dto.coupon

import java.util.Date

/**
 * 중복 쿠폰 프로모션
 */
data class StackableCouponPromotion(
    /** 프로모션 시작일 */
    val promotionStartDate: Date,

    /** 프로모션 종료일 */
    val promotionEndDate: Date
)
