package app.repository

import com.meltatec.feature.ably.domain.dto.feedback.FeedbackMessage

interface ExposureRepository {
    /** Deletes the feedback given on [id] (the result's sno). */
    suspend fun loadExposure(id: Long): Any?
    /** The feedback titles of [feedbackType] for goods [goodsSno]. */
    suspend fun saveExposure(feedbackType: String, goodsSno: Long): FeedbackMessage
    /** Posts feedback [feedbackSno] on goods [goodsSno]; the result's sno. */
    suspend fun compareExposure(goodsSno: Long, feedbackSno: Long): Long
}
