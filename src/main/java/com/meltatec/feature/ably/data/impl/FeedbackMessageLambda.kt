/*
 * Binds a feedback type and goods number so that invoking it fetches that feedback message from
 * the API.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.GoodsFeedbackAPI

class FeedbackMessageLambda(
    val feedbackApi: GoodsFeedbackAPI,
    val feedbackType: String,
    val goodsSno: Long
) {
    public suspend inline operator fun invoke() = feedbackApi.getFeedbackMessage(feedbackType, goodsSno)
}
