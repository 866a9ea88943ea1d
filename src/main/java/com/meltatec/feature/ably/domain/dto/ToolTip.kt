package com.meltatec.feature.ably.domain.dto

/**
 * Renaming a constant does not change its value, which is declared separately.
 */
enum class ToolTip(val value: String) {
    TODAY("TODAY"),
    EXPECTED_DELIVERY_DATE_INFO("EXPECTED_DELIVERY_DATE_INFO"),
    EXPECTED_DELIVERY_ARRIVAL_DATE_INFO("EXPECTED_DELIVERY_ARRIVAL_DATE_INFO")
}
