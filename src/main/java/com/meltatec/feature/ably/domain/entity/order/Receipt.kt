/*
 * Maps receipt code strings to receipt kinds.
 */
package com.meltatec.feature.ably.domain.entity.order

enum class Receipt(val code: String) {
    PERSONAL("0"),
    COMPANY("1"),
    NONE("-1"),

    ;

    companion object {
        /**
         * Null or unmatched codes, such as "2", fall back to NONE instead of failing.
         */
        fun from(code: String?): Receipt =
            Receipt.entries.firstOrNull { it.code == code } ?: NONE
    }
}
