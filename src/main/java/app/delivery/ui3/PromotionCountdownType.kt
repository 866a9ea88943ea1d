package app.delivery.ui3

/** How the price section heads a promotion's price: no countdown, or the countdown strip above it. */
enum class PromotionCountdownType {
    NONE,
    TIMER,
}
