package app.repository

import com.meltatec.feature.ably.domain.entity.trackinglink.TrackingLinkLandingType

interface LandingRepository {
    /**
     * Every call suspends; loadLanding reads a tracking link's content by key, saveLanding creates
     * a tracking link and returns its link, trackLanding posts an access log of [params].
     */
    suspend fun loadLanding(key: String): Any?
    suspend fun saveLanding(uri: String, landingType: TrackingLinkLandingType, landingId: Long): String?
    suspend fun trackLanding(params: Map<String, Any?>)
}
