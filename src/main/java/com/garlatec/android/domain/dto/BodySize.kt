/*
 * Lists body sizes with display strings and integer codes, from 44 (code 1) to 99 (code 11).
 */
package com.garlatec.android.domain.dto

enum class BodySize(val value: String, val code: Int) {
    SIZE44("44", 1),
    SIZE44_HALF("44반", 2),
    SIZE55("55", 3),
    SIZE55_HALF("55반", 4),
    SIZE66("66", 5),
    SIZE66_HALF("66반", 6),
    SIZE77("77", 7),
    SIZE77_HALF("77반", 8),
    SIZE88("88", 9),
    SIZE88_HALF("88반", 10),
    SIZE99("99", 11);

    companion object {
        /**
         * Returns null for null or unmatched input; code 4 yields SIZE55_HALF.
         */
        fun get(code: Int?): BodySize? {
            return values().find { it.code == code }
        }

        fun get(value: String?): BodySize? {
            return values().find { it.value == value }
        }
    }
}
