/*
 * Maps each payment method to the short key string it is identified by; UNKNOWN uses its own name
 * as key.
 */
package com.meltatec.feature.ably.domain.entity.order

enum class PaymentType(val key: String) {
    ABLY("z"),
    TOSS("t"),
    CREDIT("c"),
    NO_DEPOSIT("v"), // 무통장입금
    PHONE("h"), // 휴대폰
    KAKAO("k"),
    CONVENIENCE("g"), // 편의점 결제
    PAYCO("p"),
    NPAY("n"),
    TEST("O"), // 테스트결제
    UNKNOWN("unknown");
}
