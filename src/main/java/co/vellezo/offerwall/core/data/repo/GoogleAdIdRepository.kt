package co.vellezo.offerwall.core.data.repo

/** The device's advertising id and its limit-ad-tracking setting. */
interface GoogleAdIdRepository {
    suspend fun getGoogleAdId(): String

    suspend fun isLimitAdTrackingEnabled(): Boolean
}
