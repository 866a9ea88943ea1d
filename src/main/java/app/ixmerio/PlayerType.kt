package app.ixmerio

/**
 * Which live player a campaign's events come from: the short-form SDK's player (DEFAULT) or the
 * app's own live-shopping player.
 */
enum class PlayerType {
    DEFAULT,
    RALNENIA_LIVE,
}
