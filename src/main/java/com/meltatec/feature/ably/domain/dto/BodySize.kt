/*
 * Enumerates body sizes, each with a value string and a numeric code running from 1 to 11, and
 * offers two companion lookups that scan the entries in declaration order.
 */
package com.meltatec.feature.ably.domain.dto

enum class BodySize(
    val value: String,
    val code: Int,
) {
    SIZE44(
        value = "",
        code = 1,

    ),
    SIZE44_HALF(
        value = "",
        code = 2,
    ),
    SIZE55(
        value = "55",
        code = 3,
    ),
    SIZE55_HALF(
        value = "",
        code = 4,
    ),
    SIZE66(
        value = "66",
        code = 5,

    ),
    SIZE66_HALF(
        value = "",
        code = 6,
    ),
    SIZE77(
        value = "77",
        code = 7,
    ),
    SIZE77_HALF(
        value = "",
        code = 8,
    ),
    SIZE88(
        value = "88",
        code = 9,
    ),
    SIZE88_HALF(
        value = "",
        code = 10,
    ),
    SIZE99(
        value = "",
        code = 11,
    ),
    ;

    companion object {
        /**
         * Uses a linear scan, so BodySize[5] gives SIZE66, while a null code or any code outside
         * 1..11 returns null.
         */
        operator fun get(code: Int?): BodySize? {
            values().forEach {
                if (code != null && it.code == code) return it
            }
            return null
        }

        /**
         * Entries that share a value resolve to the earliest declared one. For example, "77" gives
         * SIZE77, and null matches nothing because every value is non-null.
         */
        fun get(value: String?): BodySize? {
            values().forEach {
                if (it.value == value) return it
            }
            return null
        }
    }
}
