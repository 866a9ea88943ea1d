/*
 * Gives each payment kind a short key string; UNKNOWN uses a whole word instead.
 */
package com.meltatec.feature.ably.domain.dto

enum class PaymentType(val key: String) {
    TOSS("t"),
    CREDIT("c"),
    NO_DEPOSIT("v"),
    PHONE("h"),
    KAKAO("k"),
    CONVENIENCE("g"),
    PAYCO("p"),
    NPAY("n"),
    /**
     * Its key is uppercase, unlike the others, so case-sensitive matches need it exact.
     */
    TEST("O"),
    UNKNOWN("unknown")
}
