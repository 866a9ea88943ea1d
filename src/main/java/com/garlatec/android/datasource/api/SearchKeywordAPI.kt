package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.filter.ResponseAgeFilterOptions
import com.garlatec.android.datasource.dao.suggester.ResponseRecommendQueryList
import com.garlatec.android.datasource.dao.suggester.ResponseTopKeywordList
import com.garlatec.android.domain.dto.search.PopularQueryList
import com.garlatec.android.domain.dto.search.SuggesterList

import retrofit2.Call

import q2.SearchOptions

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * getPopularQuery sends age_range as an Int. ResponseAgeFilterOptions from
 * getPopularQueryFilterOptions describes that age filter. In getSuggesters, each entry of
 * SearchOptions becomes its own query parameter alongside query.
 */
interface SearchKeywordAPI {

    /**
     * 관련 검색어 가져오는 api
     * @param query 검색키워드
     */
    @GET("search/query_recommend")
    fun getRelatedQueries(@Query("query") query: String): Call<ResponseRecommendQueryList>

    /**
     * 추천 검색어 가져오는 api
     */
    @GET("keywords/")
    fun getRecommendKeywords(): Call<ResponseTopKeywordList>

    /**
     * 인기 검색어 가져오는 api
     */
    @GET("search/popular_queries/")
    fun getPopularQuery(@Query("age_range") age: Int): Call<PopularQueryList>

    /**
     * 인기 검색어 부가설명 가져오는 api
     */
    @GET("search/popular_queries/filter_options/")
    fun getPopularQueryFilterOptions(): Call<ResponseAgeFilterOptions>

    /**
     * 검색어 기반으로 제안 키워드 불러오는 api
     * @param query 검색에 저장되어있는 query 값
     * @param options 각 목록에서 사용하는 자동화 토큰
     */
    @GET("search/suggesters/")
    fun getSuggesters(
        @Query("query") query: String,
        @QueryMap options: SearchOptions,
    ): Call<SuggesterList>
}
