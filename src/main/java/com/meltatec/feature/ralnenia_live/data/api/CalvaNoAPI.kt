/*
 * Declares the Retrofit endpoints for ralnenia-live profiles, goods and campaigns; Retrofit builds
 * the implementation, and each suspend method sends one GET and returns the decoded body. Three
 * calls take a profile serial number in the path, and getMyProfile takes none. In searchGoods
 * Retrofit leaves out any query parameter whose value is null, so a null filter, query, next_token
 * or from sends no such parameter.
 */
package com.meltatec.feature.ralnenia_live.data.api

import com.meltatec.feature.ralnenia_live.data.dao.ResponseCalvaNoCurrentCampaign
import com.meltatec.feature.ralnenia_live.data.dao.ResponseCalvaNoFilterList
import com.meltatec.feature.ralnenia_live.data.dao.ResponseCalvaNoMyProfile
import com.meltatec.feature.ralnenia_live.data.dao.ResponseCalvaNoSearchGoods
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import kotlin.jvm.JvmSuppressWildcards

/**
 * The current-campaign and campaign paths begin with a slash, so Retrofit resolves them from the
 * host root and drops the base URL's path. The other paths are appended to the base URL. Only
 * getCampaign decodes straight into a domain entity; the rest return response types.
 */
@JvmSuppressWildcards
interface CalvaNoAPI {
// region CalvaNo

    // 상품을 검색
    @GET("ralnenia-live/profiles/{profile_sno}/goods/search/")
    suspend fun searchGoods(
        @Path("profile_sno") profileSno: Long,
        @Query("filter") filterSno: Long?,
        @Query("query") query: String?,
        @Query("next_token") nextToken: String?,
        @Query("from") from: String?
    ): ResponseCalvaNoSearchGoods

    // 내 프로필 조회
    @GET("ralnenia-live/profiles/me/")
    suspend fun getMyProfile(): ResponseCalvaNoMyProfile

    // 현재 캠페인 조회
    @GET("/api/v3/ralnenia-live/profiles/{profile_sno}/current-campaign/")
    suspend fun getCurrentCampaign(@Path("profile_sno") profileSno: Long): ResponseCalvaNoCurrentCampaign

    // 상품 필터 조회
    @GET("ralnenia-live/profiles/{profile_sno}/goods/filters/")
    suspend fun getGoodsFilters(
        @Path("profile_sno") profileSno: Long
    ): ResponseCalvaNoFilterList

// endregion

    @GET("/api/v3/ralnenia-live/campaigns/{campaign_sno}/")
    suspend fun getCampaign(@Path("campaign_sno") campaignSno: Long): CalvaNoCampaign
}
