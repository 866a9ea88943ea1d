/*
 * Maps payment types to short string keys; only TEST uses an uppercase letter.
 */
package com.garlatec.android.domain.dto

enum class PaymentType(val key: String) {
    TOSS("t"),
    CREDIT("c"),
    NO_DEPOSIT("v"),
    PHONE("h"),
    KAKAO("k"),
    CONVENIENCE("g"),
    PAYCO("p"),
    NPAY("n"),
    TEST("O"),
    UNKNOWN("unknown")
}
