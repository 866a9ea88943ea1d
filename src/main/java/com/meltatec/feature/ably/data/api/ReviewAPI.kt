/*
 * Retrofit interface for a market's style reviews. It fetches review lists with a cursor and the
 * market's style categories, and it likes or unlikes a review. The like calls use POST and DELETE
 * on the same path.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.review.ResponseReviewLike
import com.meltatec.feature.ably.domain.dto.StyleReviews
import com.meltatec.feature.ably.domain.dto.UserStyleCategory
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReviewAPI {
    /**
     * Retrofit omits null query parameters, so a null category or cursor is left out of the URL.
     * The order value is always sent.
     */
    @GET("markets/{market_sno}/style-reviews/")
    suspend fun getMarketStyleReviews(
        @Path("market_sno") marketSno: Long,
        @Query("category_sno") categorySno: Long?,
        @Query("cursor") cursor: Long?,
        @Query("order") order: String
    ): StyleReviews

    @GET("markets/{market_sno}/style-feed/categories/")
    suspend fun getMarketUserStyleCategory(@Path("market_sno") marketSno: Long): List<UserStyleCategory>

    /**
     * Liking and unliking return the same response type, so a caller can update its like state
     * from either result the same way.
     */
    @POST("reviews/{review_sno}/like/")
    suspend fun postLike(@Path("review_sno") reviewSno: Long): ResponseReviewLike

    @DELETE("reviews/{review_sno}/like/")
    suspend fun deleteLike(@Path("review_sno") reviewSno: Long): ResponseReviewLike
}
