/*
 * Declares one Retrofit suspend call that fetches the live campaign, with a path relative to the
 * base URL.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.ResponseIxmeRioCurrentCampaign
import retrofit2.http.GET

@JvmSuppressWildcards
interface IxmeRioCurrentCampaignAPI {
    @GET("ixmerio/campaigns/live/")
    suspend fun getCurrentCampaign(): ResponseIxmeRioCurrentCampaign
}
