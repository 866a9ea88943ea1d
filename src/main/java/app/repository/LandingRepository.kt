package app.repository

import com.meltatec.feature.ably.domain.entity.trackinglink.TrackingLinkLandingType

interface LandingRepository {
    /**
     * Every call suspends and returns Any?; trackLanding's three arguments are all non-null.
     */
    suspend fun loadLanding(id: String): Any?
    suspend fun saveLanding(params: Map<*, *>): Any?
    suspend fun trackLanding(landing: String, type: TrackingLinkLandingType, id: Long): Any?
}
