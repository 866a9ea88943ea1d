/*
 * Deletes one feedback entry through the owner's feedbackApi, using the feedbackId fixed at
 * construction.
 */
package com.meltatec.feature.ably.data.impl

class FeedbackDeleter(
    private val owner: GoodsFeedbackApiProxy,
    private val feedbackId: Long,
) {
    suspend fun delete() {
        owner.feedbackApi.deleteFeedback(feedbackId)
    }
}
