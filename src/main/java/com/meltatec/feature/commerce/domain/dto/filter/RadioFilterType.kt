package com.meltatec.feature.commerce.domain.dto.filter

/**
 * Declaration order sets each constant's ordinal, so reordering or inserting entries shifts
 * ordinals.
 */
enum class RadioFilterType {
    TAB,
    SECONDARY_TAB,
    HEADLINE_TAB,
    BOX,
    CHIP,
    COUPON_CHIP,
    CIRCLE_ICON,
}
