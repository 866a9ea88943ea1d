/*
 * Lists landing types with string values but offers no lookup from a string.
 */
package com.meltatec.feature.ably.domain.entity.trackinglink

enum class TrackingLinkLandingType(
    val value: String,
) {
    GOODS("goods"),
    EVENT("event"),
    ;
}
