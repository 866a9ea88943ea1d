package app.coupon.progress2

/**
 * Direction of the today list's last decided scroll: TOP when it is back at its very start.
 */
enum class ScrollDirection { UP, DOWN, TOP }
