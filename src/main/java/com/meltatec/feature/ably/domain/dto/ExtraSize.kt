/*
 * Maps the integer codes 1, 2 and 3 to size kinds.
 */
package com.meltatec.feature.ably.domain.dto

enum class ExtraSize(val code: Int) {
    TOP_SIZE(1),
    BOTTOM_SIZE(2),
    SHOES_SIZE(3);

    companion object {
        /**
         * Linear lookup by code; null or unmatched codes return null.
         */
        fun get(code: Int?): ExtraSize? = values().firstOrNull { it.code == code }
    }
}
