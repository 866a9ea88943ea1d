package com.meltatec.feature.ably.domain.dto

/*
    증빙서류
     0 - 개인 소득공제
     1 - 사업자 지출증빙
     -1 - 해당없음
 */
enum class Receipt(val code: String) {
    PERSONAL("0"), COMPANY("1"), NONE("-1");

    companion object {
        /**
         * Unknown codes fall back to NONE instead of throwing.
         */
        fun from(code: String): Receipt = entries.find { it.code == code } ?: NONE
    }
}
