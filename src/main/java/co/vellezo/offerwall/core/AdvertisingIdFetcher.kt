/*
 * Reads the advertising ID from Play services using the repository's held context; a null ID
 * becomes an empty string.
 */
package co.vellezo.offerwall.core

import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal class AdvertisingIdFetcher(
    private val remote: GoogleAdIdRepositoryImpl,
) {
    fun fetch(): String {
        val context = (remote.remoteDataSource as AppContextHolder).context
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        return info.id.orEmpty()
    }
}
