/*
 * Maps location strings to enum values; unmatched strings fall back to TODAY.
 */
package com.garlatec.android.domain.dto

enum class BannerLocation(val value: String) {
    TODAY("today");

    companion object {
        fun find(valueString: String) = values().find { it.value == valueString } ?: TODAY
    }
}
