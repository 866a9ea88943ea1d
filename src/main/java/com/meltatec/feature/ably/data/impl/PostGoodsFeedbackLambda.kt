package com.meltatec.feature.ably.data.impl

/**
 * Sends the feedback [feedbackSno] (one of the feedback titles) chosen for goods [goodsSno]; the
 * answer is the sno of the stored feedback result, which deleting the feedback takes later.
 */
internal class PostGoodsFeedbackLambda(
    private val owner: GoodsFeedbackApiProxy,
    private val goodsSno: Long,
    private val feedbackSno: Long,
) {
    suspend operator fun invoke(): Long {
        val body = owner.createRequestBody(mapOf("goods_sno" to goodsSno, "feedback_title_sno" to feedbackSno))
        return owner.feedbackApi.postFeedback(body).sno
    }
}
