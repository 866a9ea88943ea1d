package tracking

/**
 * The properties a screen view can carry besides the screen's name; each is sent under its name.
 */
enum class ScreenKey {
    BANNER_LOCATION,
}
