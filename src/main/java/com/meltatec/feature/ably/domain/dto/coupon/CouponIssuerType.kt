/*
 * Maps integer codes to who issued a coupon: an admin or a market.
 */
package com.meltatec.feature.ably.domain.dto.coupon

enum class CouponIssuerType(val value: Int) {
    ADMIN(1),               // 관리자
    MARKET(2);              // 마켓

    companion object {
        fun fromValue(value: Int?): CouponIssuerType {
            // Null or unknown codes default to ADMIN rather than returning null.
            return CouponIssuerType.entries.find { it.value == value } ?: CouponIssuerType.ADMIN
        }
    }
}
