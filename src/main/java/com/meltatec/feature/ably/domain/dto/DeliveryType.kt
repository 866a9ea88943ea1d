package com.meltatec.feature.ably.domain.dto

/**
 * Codes skip 2, so get("2") finds no type.
 */
enum class DeliveryType(val value: String, val code: Int) {
    STANDARD("standard", 0),
    SHAK("shak", 1),
    TODAY("today", 3),
    RESERVED("reserved", 4),
    ;

    companion object {
        /**
         * Not an entry, so get(FAST) returns null.
         */
        const val FAST = "fast"

        // A numeric value is matched against the code, anything else against the value string
        fun get(value: String?): DeliveryType? {
            val valueIntOrNull = value?.toIntOrNull()
            return values().find { type ->
                if (valueIntOrNull == null) type.value == value else type.code == valueIntOrNull
            }
        }
    }
}
