/*
 * Stores and loads landings through the tracking link API by loading content for a key, creating a
 * tracking link for a URI and landing, and posting access logs. The class also delegates
 * ApiProvider to the injected provider, so it exposes the same API creation it uses itself.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.TrackingLinkAPI
import com.meltatec.feature.ably.data.dao.trackinglink.RequestCreateTrackingLink
import com.meltatec.feature.ably.domain.entity.trackinglink.TrackingLinkLandingType
import network.ApiProvider
import app.repository.LandingRepository

class TrackingLinkRepository(
  private val api: ApiProvider
) : ApiProvider by api, LandingRepository {

  /**
   * The API is created once for each repository instance, at construction.
   */
  private val trackingLinkApi = api.createApi(TrackingLinkAPI::class.java)

  override suspend fun loadLanding(key: String) =
    trackingLinkApi.getTrackingLinkContent(key).toEntity()

  /**
   * The landing type is sent as its value, and only the link field of the created tracking link is
   * returned.
   */
  override suspend fun saveLanding(
    uri: String,
    landingType: TrackingLinkLandingType,
    landingId: Long
  ) = trackingLinkApi.createTrackingLink(
    RequestCreateTrackingLink(
      uri,
      RequestCreateTrackingLink.Landing(
        landingType.value,
        landingId
      )
    )
  ).link

  /**
   * The response of the access log post is discarded.
   */
  override suspend fun trackLanding(params: Map<String, Any?>) {
    trackingLinkApi.postAccessLogs(
      params.toRequestBody()
    )
  }
}
