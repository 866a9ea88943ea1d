package app.filter.state2

/** The drawing style of a radio filter row, one for each radio filter view type. */
enum class RadioFilterStyle {
    TAB,
    SECONDARY_TAB,
    HEADLINE_TAB,
    BOX,
    CHIP,
    COUPON_CHIP,
    CIRCLE_ICON,
}
