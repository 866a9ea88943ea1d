/*
 * Maps receipt code strings to entries, and from falls back to PERSONAL for any unmatched code,
 * never to NONE.
 */
package com.garlatec.android.domain.dto

enum class Receipt(val code: String) {
    PERSONAL("0"),
    COMPANY("1"),
    NONE("-1");

    companion object {
        fun from(code: String): Receipt {
            return values().firstOrNull { it.code == code } ?: PERSONAL
        }
    }
}
