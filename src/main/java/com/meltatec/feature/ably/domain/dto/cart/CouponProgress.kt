package com.meltatec.feature.ably.domain.dto.cart

import com.meltatec.util.entity.logging.Logging

/**
 * 장바구니 쿠폰진행 안내 DTO
 */
data class CouponProgress(
    val guides: List<CouponProgressGuide>,
    val logging: Logging? = null
)
