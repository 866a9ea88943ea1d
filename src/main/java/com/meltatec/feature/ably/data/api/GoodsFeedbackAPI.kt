package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.ResponseFeedback
import com.meltatec.feature.ably.domain.dto.feedback.FeedbackMessage
import dd0.Body
import dd0.DELETE
import dd0.GET
import dd0.POST
import dd0.Path
import dd0.Query
import okhttp3.RequestBody

@JvmSuppressWildcards
interface GoodsFeedbackAPI {
    /**
     * type is a free-form string that is sent as feedback_type unchanged.
     */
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
     * The id is a feedback result sno, not a goods sno.
     */
    @DELETE("feedback/{feedback_result_sno}/")
    suspend fun deleteFeedback(
        @Path("feedback_result_sno") resultSno: Long,
    )
}
