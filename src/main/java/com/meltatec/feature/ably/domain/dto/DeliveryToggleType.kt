/*
 * Delivery toggle kinds, each carrying a lowercase string value.
 */
package com.meltatec.feature.ably.domain.dto

enum class DeliveryToggleType(val value: String) {
    SHAK("shak"),
    TODAY("today"),
    GROUP_FAST("fast"),
    THIRD_PL("third_pl");
}
