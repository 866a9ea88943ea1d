/*
 * Behaves the same as FeedbackResultConsumer: every result passed in overwrites the view model's
 * feedback result state.
 */
package app.goods.carousel

import com.meltatec.feature.ably.domain.dto.FeedbackResult

class FeedbackResultNotifier(
    val viewModel: GoodsFeedbackViewModel
) : (FeedbackResult) -> Unit {

    override fun invoke(result: FeedbackResult) {
        viewModel.feedbackResultState.value = result
    }
}
