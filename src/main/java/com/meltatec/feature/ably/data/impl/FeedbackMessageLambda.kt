package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.GoodsFeedbackAPI

class FeedbackMessageLambda(
    val feedbackApi: GoodsFeedbackAPI,
    val goodsId: String,
    val sinceTime: Long
) {
    /**
     * Public inline code may touch only public members, hence the public constructor properties.
     */
    public suspend inline operator fun invoke() = feedbackApi.getFeedbackMessage(goodsId, sinceTime)
}
