package co.vellezo.offerwall.model.enums

/**
 * Orientation of an ad's detail video.
 */
enum class AOVideoOrientation {
    PORTRAIT,
    LANDSCAPE,
}
