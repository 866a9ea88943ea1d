package co.vellezo.offerwall

/**
 * Declaration order sets each ordinal, so reordering changes any ordinal-based value.
 */
enum class VellezoThemeMode {
    Light, Dark, System
}
