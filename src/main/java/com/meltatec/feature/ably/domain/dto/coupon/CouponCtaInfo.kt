/*
 * Holds the optional ctaDescription text for a coupon.
 */
package com.meltatec.feature.ably.domain.dto.coupon

data class CouponCtaInfo(
    val ctaDescription: String?,
)
