/*
 * Retrofit endpoints of the ixmerio service: campaign meta and entry, categories and their
 * subscriptions, replays with timeline goods, and the shortform feed. The paths have no leading
 * slash, so Retrofit resolves them against the base URL's path.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.ResponseIxmeRioReplayCampaign
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioCategory
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioMeta
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayTimelineGoodsList
import com.meltatec.feature.ixmerio_player.domain.entity.IxmerioShortform
import com.meltatec.feature.ixmerio_player.domain.entity.IxmerioShortformFeed
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps Kotlin generics such as the Map<String, Any> body from reaching Retrofit as Java wildcard
 * types.
 */
@JvmSuppressWildcards
interface IxmeRioAPI {
    /**
     * Retrofit fills {campaign_key} from campaignKey, URL-encoded.
     */
    @GET("ixmerio/campaigns/{campaign_key}/meta/")
    suspend fun getMeta(@Path("campaign_key") campaignKey: String): IxmeRioMeta

    @POST("ixmerio/campaigns/{campaign_key}/enter/")
    suspend fun enterCampaign(@Path("campaign_key") campaignKey: String)

    @GET("ixmerio/categories/")
    suspend fun getCategories(): List<IxmeRioCategory>

    @GET("ixmerio/categories/predicted-popular/")
    suspend fun getPredictedPopularCategories(): List<IxmeRioCategory>

    @POST("ixmerio/categories/subscriptions/")
    suspend fun subscribeCategories(@Body body: Map<String, Any>)

    @GET("ixmerio/replays/{campaign_key}/")
    suspend fun getReplayCampaign(@Path("campaign_key") campaignKey: String): ResponseIxmeRioReplayCampaign

    @GET("ixmerio/replays/{campaign_key}/timeline-goods/")
    suspend fun getTimelineGoods(@Path("campaign_key") campaignKey: String): IxmeRioReplayTimelineGoodsList

    /**
     * Retrofit leaves out a null listType, so the request then has no list_type parameter.
     */
    @GET("ixmerio/shortforms/{shortform_sno}/")
    suspend fun getShortform(@Path("shortform_sno") shortformSno: Long, @Query("list_type") listType: String?): IxmerioShortform

    /**
     * A null nextToken omits the next_token parameter, as for the first page.
     */
    @GET("ixmerio/shortforms/")
    suspend fun getShortformFeed(@Query("next_token") nextToken: String?, @Query("list_type") listType: String?): IxmerioShortformFeed
}
