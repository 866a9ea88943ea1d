package co.vellezo.offerwall.model.enums

/**
 * The device's current network connection.
 */
enum class AONetworkState {
    NONE,
    CELLULAR,
    WIFI,
}
