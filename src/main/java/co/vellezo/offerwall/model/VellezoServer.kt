package co.vellezo.offerwall.model

/**
 * The Vellezo server the SDK talks to.
 */
enum class VellezoServer {
    Production,
    Staging,
    Development,
}
