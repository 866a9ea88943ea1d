package com.meltatec.feature.ably.domain.dto.garnerix

/**
 * Only two values; ElbeZo.status may also be null instead of either.
 */
enum class ElbeZoStatus {
    LIVE,
    SCHEDULED,
}
