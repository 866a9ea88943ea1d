/*
 * Declares the Retrofit endpoints for reviews by market, by goods item and by the signed-in
 * member, plus writing, deleting, image upload and likes. Retrofit fills each {…} segment from its
 * @Path argument and resolves these relative paths against its base URL. Three list calls page
 * with a last_sno cursor.
 */
package com.garlatec.android.repository.api

import com.garlatec.android.data.dto.CategorySummary
import com.garlatec.android.data.dto.ReviewMySummary
import com.garlatec.android.data.dto.ReviewOrderDetail
import com.garlatec.android.data.dto.ReviewSummary
import com.garlatec.android.repository.dao.RequestSubmitReview
import com.garlatec.android.repository.dao.ResponseReview
import com.garlatec.android.repository.dao.ResponseReviewImage
import com.garlatec.android.repository.dao.ResponseReviewLike
import com.garlatec.android.repository.dao.ResponseReviewList
import com.garlatec.android.repository.dao.ResponseReviewPictureUpload
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ReviewAPI {

    /**
     * Each queryMap entry becomes one query parameter with its value converted to a string, so
     * callers pick the filter and paging keys. An empty map sends no query string.
     */
    @GET("markets/{market_sno}/reviews/")
    fun getMarketReviews(
        @Path("market_sno") marketSno: Int,
        @QueryMap queryMap: Map<String, Any>
    ): Observable<ResponseReviewList>

    @GET("markets/{market_sno}/reviews/summary/")
    fun getMarketReviewSummary(@Path("market_sno") marketSno: Int): Single<List<CategorySummary>>

    @GET("goods/{goods_sno}/reviews/")
    fun get(
        @Path("goods_sno") goodsSno: Int,
        @QueryMap queryMap: Map<String, Any>
    ): Observable<ResponseReviewList>

    @GET("goods/{goods_sno}/reviews/summary/")
    fun getSummary(@Path("goods_sno") goodsSno: Int): Observable<ReviewSummary>

    /**
     * Leaving lastSno out passes null, and Retrofit then drops last_sno from the URL, so the
     * server gets no cursor.
     */
    @GET("members/me/reviews/")
    fun getReviewedReviews(@Query("last_sno") lastSno: Int? = null): Single<ResponseReviewList>

    /**
     * Unlike getReviewedReviews, lastSno is a Long? with no default, so callers must pass null
     * explicitly to send no cursor.
     */
    @GET("members/me/unreviewed_orders/")
    fun getUnReviewedOrders(@Query("last_sno") lastSno: Long?): Single<List<ReviewOrderDetail>>

    @GET("reviews/{review_sno}/")
    fun getReviewDetail(@Path("review_sno") reviewSno: Int): Single<ResponseReview>

    @GET("goods/{goods_sno}/reviews/photo/")
    fun getPhotoReviews(
        @Path("goods_sno") goodsSno: Int,
        @Query("last_sno") lastSno: Int?
    ): Single<ResponseReviewImage>

    @GET("members/me/reviews_summary/")
    fun getReviewCountAndPoint(): Single<ReviewMySummary>

    /**
     * Completable discards any response body and only signals success or an error.
     */
    @DELETE("reviews/{review_sno}/")
    fun delete(
        @Path("review_sno") reviewSno: Int
    ): Completable

    /**
     * Uses the same path as getReviewDetail and delete, and the converter serializes body.
     */
    @PUT("reviews/{review_sno}/")
    fun submitModifiedReview(
        @Path("review_sno") reviewSno: Int,
        @Body body: RequestSubmitReview
    ): Observable<ResponseReview>

    @POST("goods/{goods_sno}/reviews/")
    fun submitReview(
        @Path("goods_sno") goodsSno: Int,
        @Body body: RequestSubmitReview
    ): Observable<ResponseReview>

    @Multipart
    @POST("reviews/images/")
    fun uploadReviewImages(
        @Part images: List<@JvmSuppressWildcards MultipartBody.Part>
    ): Single<ResponseReviewPictureUpload>

    /**
     * Liking and unliking share one path and differ only in POST versus DELETE.
     */
    @POST("reviews/{review_sno}/like/")
    fun postReviewLike(
        @Path("review_sno") reviewSno: Int
    ): Observable<ResponseReviewLike>

    @DELETE("reviews/{review_sno}/like/")
    fun deleteReviewLike(
        @Path("review_sno") reviewSno: Int
    ): Observable<ResponseReviewLike>
}
