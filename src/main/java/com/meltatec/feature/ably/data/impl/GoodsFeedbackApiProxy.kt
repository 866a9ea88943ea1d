/*
 * Provides the exposure-repository operations over a feedback API built once from the wrapped
 * provider, and delegates every other provider member to that provider. Each operation runs inside
 * runSuspend and hands either this proxy or the feedback API to a helper object.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.GoodsFeedbackAPI
import network.ApiProvider
import app.repository.ExposureRepository

class GoodsFeedbackApiProxy(
    private val api: ApiProvider
) : ExposureRepository,
    ApiProvider by api {

    val feedbackApi: GoodsFeedbackAPI = api.createService(GoodsFeedbackAPI::class.java)

    override suspend fun loadExposure(goodsSno: Long) {
        runSuspend { FeedbackDeleter(this, goodsSno).delete() }
    }

    override suspend fun saveExposure(feedbackType: String, goodsSno: Long) =
        runSuspend { FeedbackMessageLambda(feedbackApi, feedbackType, goodsSno)() }

    override suspend fun compareExposure(
        goodsSno: Long,
        feedbackSno: Long
    ) = runSuspend { PostGoodsFeedbackLambda(this, goodsSno, feedbackSno)() }
}
