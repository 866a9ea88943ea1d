/*
 * Runs the same steps as the body of GoodsFeedbackViewModel.onClickFeedback. It logs the click
 * with the feedback key added to the analytics map, posts the chosen feedback and sends the result
 * back as an event.
 */
package app.main

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.ResultEvent
import com.meltatec.feature.ably.domain.dto.feedback.Feedback
import com.meltatec.feature.ably.domain.dto.FeedbackResult

class SubmitFeedbackLambda(
    private val viewModel: GoodsFeedbackViewModel,
    private val feedback: Feedback
) {
    suspend operator fun invoke() {
        viewModel.tracker.logEvent(
            AnalyticsEvent.CLICK_FEEDBACK,
            params = viewModel.loggingAnalytics.orEmpty().plus(mapOf(AnalyticsParam.FEEDBACK to feedback.eventKey))
        )
        val result = viewModel.goodsFeedbackRepository.compareExposure(viewModel.goodsSno, feedback.sno)
        // The result is keyed "feedback_result", the same key onClickFeedback uses.
        viewModel.sendEvent(ResultEvent(mapOf("feedback_result" to FeedbackResult(result, feedback.eventKey))))
    }
}
