package co.vellezo.offerwall.model.enums

/**
 * Where an ad's landing page opens.
 */
enum class AOLandingType {
    /** An external browser. */
    EXTERNAL,
    /** The SDK's in-app browser. */
    IN_APP_BROWSER,
}
