/*
 * Serves promotion screens: open and closed promotions, one event's detail, style content lists
 * with featured and filter variants, and liking or unliking one content item. Closed promotions
 * and the content list page by last_sno, and the content list takes a filter serial of the kind
 * listed by getContentFilterList.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.promotion.ResponseContentFilterList
import com.garlatec.android.datasource.dao.promotion.ResponseContentList
import com.garlatec.android.datasource.dao.promotion.ResponsePromotions
import com.garlatec.android.datasource.dao.promotion.ResponsePromotionsClosed
import com.garlatec.android.domain.dto.promotion.EventDetail
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PromotionAPI {
    @GET("promotions/")
    fun getPromotions(): Single<ResponsePromotions>

    @GET("promotions/closed/")
    fun getPromotionsClosed(@Query("last_sno") lastSno: Long?): Single<ResponsePromotionsClosed>

    /**
     * A null order drops the order parameter from the request.
     */
    @GET("events/{event_sno}/")
    fun getEvents(@Path("event_sno") eventSno: Long, @Query("order") order: String?): Single<EventDetail>

    /**
     * contentFilterSno is sent as filter_sno. It and lastSno are each omitted when null, so
     * passing null requests the list without a filter parameter.
     */
    @GET("style_contents/")
    fun getContentList(@Query("last_sno") lastSno: Long?, @Query("filter_sno") contentFilterSno: Long?): Single<ResponseContentList>

    @GET("style_contents/featured/")
    fun getFeaturedContentList(): Single<ResponseContentList>

    @GET("style_contents/filters")
    fun getContentFilterList(): Single<ResponseContentFilterList>


    /**
     * Like and unlike differ in path as well as method, like/ with POST and unlike/ with DELETE;
     * both Completables report only success or failure.
     */
    @POST("style_contents/{content_sno}/like/")
    fun contentLike(@Path("content_sno") contentSno: Long): Completable

    @DELETE("style_contents/{content_sno}/unlike/")
    fun contentUnlike(@Path("content_sno") contentSno: Long): Completable
}
