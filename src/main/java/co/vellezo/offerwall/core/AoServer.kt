package co.vellezo.offerwall.core

/**
 * The Vellezo servers. Each serves the ad, logic and postback APIs under its base URL, and takes
 * logged events at its event endpoint. The system property "vellezo.server.url", when set,
 * replaces the base URL of every server (for a local stand-in of the backend).
 */
internal enum class AoServer(private val defaultBaseUrl: String) {
    PRODUCTION("https://api.vellezo.co/"),
    STAGING("https://api-staging.vellezo.co/"),
    DEVELOPMENT("https://api-dev.vellezo.co/"),
    ;

    private val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?.let { if (it.endsWith("/")) it else "$it/" }
            ?: defaultBaseUrl

    val adBaseUrl: String get() = baseUrl
    val logicBaseUrl: String get() = baseUrl
    val postbackBaseUrl: String get() = baseUrl
    val endPoint: String get() = baseUrl + "api/events"
    val supportUrl: String get() = baseUrl + "support"

    companion object {
        const val BASE_URL_PROPERTY = "vellezo.server.url"
    }
}
