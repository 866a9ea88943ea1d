package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.AdDetailData
import co.vellezo.offerwall.core.data.dto.FindChildAdData
import co.vellezo.offerwall.core.data.dto.ParticipateData
import co.vellezo.offerwall.core.data.dto.ShareLinkResultData
import dd0.a_2
import dd0.f_2
import dd0.o_2
import dd0.s_2
import dd0.t_2
import okhttp3.RequestBody

/**
 * Every call is a suspend function, so it must run inside a coroutine.
 */
internal interface AdApi {
  @o_2("api/ads/impression")
  suspend fun addImpression(@a_2 impressionRequestBody: RequestBody)

  /**
   * Takes a prebuilt RequestBody, so the caller owns the body encoding.
   */
  @o_2("api/ads/{adId}/participate")
  suspend fun reportParticipation(
    @s_2("adId") adId: Int,
    @a_2 requestBody: RequestBody,
  ): ParticipateData

  /**
   * from and isClick are optional strings, and isClick takes text rather than a Boolean.
   */
  @f_2("api/ads/{adId}")
  suspend fun fetchAdDetail(
    @s_2("adId") adId: Int,
    @t_2("from") from: String?,
    @t_2("is_click") isClick: String?,
  ): AdDetailData

  @o_2("api/share_links/{target}")
  suspend fun generateShortLink(
    @s_2("target") target: String,
    @a_2 params: RequestBody,
  ): ShareLinkResultData

  @f_2("api/ads/{adId}/find_child_ad")
  suspend fun findChildAd(@s_2("adId") adId: Int): FindChildAdData

  @o_2("api/uids/agreement")
  suspend fun submitAgreement(@a_2 requestBody: RequestBody)
}
