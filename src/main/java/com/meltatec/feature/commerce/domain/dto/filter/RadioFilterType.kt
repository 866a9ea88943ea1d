package com.meltatec.feature.commerce.domain.dto.filter

/**
 * How a radio filter is drawn (the component's view_type): tabs, secondary and headline tabs,
 * boxes, chips, coupon chips and circle icons.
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
