/*
 * Maps integer codes to coupon stacking rules.
 */
package com.meltatec.feature.ably.domain.dto.coupon

enum class CouponApplicableType(val value: Int) {
    DEFAULT(1),             // 기본
    STACKABLE(2),           // 중복할인 가능
    NOT_STACKABLE(3);       // 중복할인 불가

    companion object {
        /**
         * Returns null when the code is null or matches no entry.
         */
        fun fromValue(value: Int?): CouponApplicableType? = entries.firstOrNull { it.value == value }
    }
}
