/*
 * Enum that maps review size codes 1 to 3 (SMALL, FIT, BIG) to constants, with a lookup by code.
 */
package com.meltatec.feature.ably.domain.dto

/**
 * Review's size
 */
enum class ReviewSize(val code: Int) {
    SMALL(1),
    FIT(2),
    BIG(3),
    ;

    companion object {
        /**
         * Returns null for a null code or a code outside 1 to 3.
         */
        fun get(code: Int?): ReviewSize? {
            values().forEach {
                if (it.code == code) return it
            }
            return null
        }
    }
}
