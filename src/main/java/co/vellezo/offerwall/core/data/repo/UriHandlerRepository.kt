package co.vellezo.offerwall.core.data.repo

/** Builds the URLs the SDK opens, with its default query parameters. */
interface UriHandlerRepository {
    /** url with the SDK's default query parameters appended. */
    suspend fun appendDefaultQueryParameter(url: String): String

    /** The help center URL. */
    suspend fun getSupportUrl(): String

    /** The default query parameters as a map. */
    suspend fun toHash(): Map<String, String>
}
