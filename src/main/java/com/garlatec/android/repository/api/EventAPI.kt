/*
 * Retrofit endpoints for events, their goods and sections, promotions and style exhibitions. Event
 * calls return Observable, so each subscription sends its own request; the category call returns
 * Single. Numbers fill {…} path segments, and filters travel as query parameters.
 */
package com.garlatec.android.repository.api

import com.garlatec.android.repository.dao.ResponseCollectionCategories
import com.garlatec.android.repository.dao.ResponseEventGoodsList
import com.garlatec.android.repository.dao.ResponseExhibitions
import com.garlatec.android.repository.dao.ResponseGoodsList
import com.garlatec.android.repository.dao.event.ResponseEvent
import com.garlatec.android.repository.dao.promotion.ResponsePromotions
import com.garlatec.android.repository.dao.promotion.ResponsePromotionsClosed
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EventAPI {

    @GET("events/{event_sno}/")
    fun get(@Path("event_sno") eventNo: Int,
            @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseEvent>

    @GET("events/{event_sno}/goods/")
    fun getGoodsList(@Path("event_sno") eventNo: Int,
                     @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseGoodsList>

    @GET("promotions/")
    fun getPromotions(): Observable<ResponsePromotions>

    @GET("promotions/closed/")
    fun getPromotionsClosed(@Query("last_sno") lastNo: Int?): Observable<ResponsePromotionsClosed>

    /**
     * Both filters are nullable, and each is left out of the URL independently when null.
     */
    @GET("events/styles/")
    fun getExhibitionList(@Query("last_sno") lastNo: Int?,
            @Query("youtube_collection_category_sno") categorySno: Int?): Observable<ResponseExhibitions>

    @GET("events/{event_sno}/sections/{section_sno}/")
    fun getSectionGoodsList(@Path("event_sno") eventNo: Int,
                     @Path("section_sno") sectionNo: Int,
                     @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseEventGoodsList>

    @GET("events/youtube_collection_categories/")
    fun getCollectionCategories(): Single<ResponseCollectionCategories>

}
