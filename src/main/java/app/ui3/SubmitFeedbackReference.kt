/*
 * Submits feedback in the view model's scope, so the work lasts only as long as that scope.
 * Failures go to ErrorMessageHandler2.
 */
package app.ui3

import app.main.GoodsFeedbackViewModel
import app.main.SubmitFeedbackLambda
import app.coroutine.launchWithHandler
import app.ui.option.ErrorMessageHandler2
import com.meltatec.feature.ably.domain.dto.feedback.Feedback

class SubmitFeedbackReference(val viewModel: GoodsFeedbackViewModel): (Feedback) -> Unit {

    override fun invoke(feedback: Feedback) {

        viewModel.scope.launchWithHandler(
            block = SubmitFeedbackLambda(viewModel, feedback, null),
            onError = ErrorMessageHandler2(viewModel, 1)
        )
    }
}
