/*
 * Retrofit contract for goods feedback: it fetches the titles for a feedback type and goods item,
 * posts feedback, and deletes a posted result by its number.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.ResponseFeedback
import com.meltatec.feature.ably.domain.dto.feedback.FeedbackMessage
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.RequestBody

@JvmSuppressWildcards
interface GoodsFeedbackAPI {
    @GET("feedback/titles/")
    suspend fun getFeedbackMessage(
        @Query("feedback_type") type: String,
        @Query("goods_sno") goodsSno: Long,
    ): FeedbackMessage

    @POST("feedback/goods/")
    suspend fun postFeedback(
        @Body body: RequestBody,
    ): ResponseFeedback

    /**
     * Nothing is returned: the suspend call completes on a 2xx reply and throws HttpException
     * otherwise.
     */
    @DELETE("feedback/{feedback_result_sno}/")
    suspend fun deleteFeedback(
        @Path("feedback_result_sno") resultSno: Long,
    )
}
