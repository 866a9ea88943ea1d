/*
 * Reports whether the user has limited ad tracking, asking Play services with the repository's
 * held context; the lookup blocks the calling thread.
 */
package co.vellezo.offerwall.core

import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal class LimitAdTrackingFetcher(
    private val outer: GoogleAdIdRepositoryImpl,
) {
    fun fetch(): Boolean {
        val context = (outer.remoteDataSource as AppContextHolder).context
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        return info.isLimitAdTrackingEnabled
    }
}
