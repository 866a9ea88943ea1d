/*
 * Enum that maps review color codes 1 to 3 to constants, with a lookup from a nullable code.
 */
package com.meltatec.feature.ably.domain.dto

/**
 * Review's color
 */
enum class ReviewColor(val code: Int) {
    DARK(1),
    SAME(2),
    BRIGHT(3),
    ;

    companion object {
        /**
         * Scans the constants in order, so a null or unmatched code such as 0 gives null.
         */
        fun get(code: Int?): ReviewColor? {
            values().forEach {
                if (it.code == code) return it
            }
            return null
        }
    }
}
