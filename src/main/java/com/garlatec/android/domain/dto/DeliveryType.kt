/*
 * Lists two delivery kinds, each pairing a lowercase string key with an integer code.
 */
package com.garlatec.android.domain.dto

enum class DeliveryType(val value: String, val code: Int) {
    STANDARD(value = "standard", code = 0), SHAK(value = "shak", code = 1);

    companion object {

        /**
         * Scans values() in order and compares case-sensitively, so "shak" gives SHAK while "SHAK"
         * or null gives null.
         */
        fun get(value: String?): DeliveryType? {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return null
        }
    }
}
