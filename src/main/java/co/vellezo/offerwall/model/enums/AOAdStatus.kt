package co.vellezo.offerwall.model.enums

/**
 * Participation status of an ad.
 */
enum class AOAdStatus {
    NONE,
    NORMAL,
    EXCEED_TIME_CAP,
    NO_PARTICIPATE,
}
