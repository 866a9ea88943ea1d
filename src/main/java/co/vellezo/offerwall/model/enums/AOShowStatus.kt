package co.vellezo.offerwall.model.enums

/**
 * Which users an ad is shown to.
 */
enum class AOShowStatus {
    NONE,
    TESTER,
    ALL,
    COMPLETED,
}
