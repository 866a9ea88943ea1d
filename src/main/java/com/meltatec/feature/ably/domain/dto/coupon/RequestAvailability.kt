/*
 * Two non-null coupon request flags; instances are equal when both flags match.
 */
package com.meltatec.feature.ably.domain.dto.coupon

data class RequestAvailability(
    val isAvailableRequest : Boolean,
    val isRequested : Boolean // 쿠폰 요청 여부
)
