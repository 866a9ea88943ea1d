package co.vellezo.offerwall.model.enums

/**
 * The place a request comes from; from is the value sent to the server.
 */
enum class AOFrom(val from: String) {
    AD_LIST("ad_list"),
    AD_DETAIL("ad_detail"),
    BANNER("banner"),
    DEEPLINK("deeplink"),
    POPUP("popup"),
    REFRESH("refresh"),
    TOOLTIP("tooltip"),
}
