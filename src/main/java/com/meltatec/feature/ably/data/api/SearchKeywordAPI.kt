/*
 * Declares Retrofit suspend calls for search support: recommended keywords from arbitrary query
 * parameters, related queries, beauty queries, suggestions, spelling assistance, popular queries
 * by age range with their filter options, and a raw-body post to non-entry-markets.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.filter.ResponseAgeFilterOptions
import com.meltatec.feature.ably.data.dao.search.ResponseSearchAssistant
import com.meltatec.feature.ably.data.dao.search.ResponseSearchBeautyKeyword
import com.meltatec.feature.ably.data.dao.suggester.ResponseRecommendQueryList
import com.meltatec.feature.ably.data.dao.suggester.ResponseTopKeywordList
import com.garlatec.android.domain.dto.search.PopularQueryList
import com.garlatec.android.domain.dto.search.SuggesterList
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface SearchKeywordAPI {
    /**
     * Each map entry becomes a query parameter; Retrofit rejects null values, which the non-null
     * Any type rules out.
     */
    @GET("keywords/")
    suspend fun getRecommendKeywords(
        @QueryMap queryMap: Map<String, Any>
    ): ResponseTopKeywordList

    @GET("search/query_recommend/")
    suspend fun getRelatedQueries(
        @Query("query") query: String,
        @Query("search_type") searchType: String
    ): ResponseRecommendQueryList

    @GET("search/beauty-queries/")
    suspend fun getBeautyQueries(): ResponseSearchBeautyKeyword

    /**
     * A null list omits the parameter; a list such as [1, 2] is sent as
     * delivery_type[]=1&delivery_type[]=2.
     */
    @GET("search/suggesters/")
    suspend fun getSuggesters(
        @Query("query") query: String,
        @Query("delivery_type[]") deliveryType: List<Int>?
    ): SuggesterList

    @GET("search/check_spell/")
    suspend fun getAssistant(
        @Query("query") query: String
    ): ResponseSearchAssistant

    @GET("search/popular_queries/")
    suspend fun getPopularQuery(
        @Query("age_range") ageRange: Int
    ): PopularQueryList

    @GET("search/popular_queries/filter_options/")
    suspend fun getPopularQueryFilterOptions(): ResponseAgeFilterOptions

    /**
     * Returns Unit, so any response body is ignored.
     */
    @POST("non-entry-markets/")
    suspend fun postNonEntryMarkets(
        @Body body: RequestBody
    )
}
