/*
 * Maps a delivery value, given as a name or as a numeric code, to a delivery type.
 */
package com.meltatec.feature.commerce.domain.dto

enum class DeliveryType(val value: String, val code: Int) {
    STANDARD("standard", 0),
    SHAK("shak", 1),
    TODAY("today", 3),
    RESERVED("reserved", 4),
    THIRD_PL("third_pl", 5);

    companion object {
        const val FAST = "fast"

        /**
         * Numeric input matches by code, so "3" gives TODAY and "2" gives null. Other input
         * matches by value, so "shak" gives SHAK. Null or "fast" gives null.
         */
        fun get(value: String?): DeliveryType? {
            return DeliveryType.entries.find {
                val intOrNull = value?.toIntOrNull()
                if (intOrNull != null) {
                    it.code == intOrNull
                } else {
                    value != null && it.value == value
                }
            }
        }
    }
}
