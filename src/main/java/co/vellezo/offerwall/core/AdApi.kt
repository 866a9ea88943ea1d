/*
 * Retrofit interface for the suspend HTTP calls that record impressions and participation, fetch
 * ad detail, create share short links, find a child ad and submit an agreement. Request bodies
 * arrive as prebuilt OkHttp RequestBody values, so callers own their encoding. Paths are relative
 * to the base URL of the Retrofit instance that creates this interface.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.AdDetailData
import co.vellezo.offerwall.core.data.dto.FindChildAdData
import co.vellezo.offerwall.core.data.dto.ParticipateData
import co.vellezo.offerwall.core.data.dto.ShareLinkResultData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.RequestBody

internal interface AdApi {
  @POST("api/ads/impression")
  suspend fun addImpression(@Body impressionRequestBody: RequestBody)

  @POST("api/ads/{adId}/participate")
  suspend fun reportParticipation(
    @Path("adId") adId: Int,
    @Body requestBody: RequestBody,
  ): ParticipateData

  @GET("api/ads/{adId}")
  suspend fun fetchAdDetail(
    @Path("adId") adId: Int,
    @Query("from") from: String?,
    @Query("is_click") isClick: String?,
  ): AdDetailData

  @POST("api/share_links/{target}")
  suspend fun generateShortLink(
    @Path("target") target: String,
    @Body params: RequestBody,
  ): ShareLinkResultData

  @GET("api/ads/{adId}/find_child_ad")
  suspend fun findChildAd(@Path("adId") adId: Int): FindChildAdData

  @POST("api/uids/agreement")
  suspend fun submitAgreement(@Body requestBody: RequestBody)
}
