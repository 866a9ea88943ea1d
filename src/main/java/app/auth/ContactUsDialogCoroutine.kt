/*
 * Shows a dialog with contact-us and cancel buttons for a failed identity check. It opens the
 * inquiry FAQ link only when the dialog returns true.
 */
package app.auth

import analytics.AnalyticsParam
import kotlinx.coroutines.CoroutineScope
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import com.garlatec.android.R

/**
 * 본인 확인 실패 1:1 문의 유도 Dialog
 */
class ContactUsDialogCoroutine(
    private val viewModel: FirstStepViewModel,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
            DialogEvent.DialogParams(
                message = message,
                positiveTextRes = R.string.sign_verification_contact_us,
                negativeTextRes = R.string.cancel,
            )
        )
        if (result) {
            viewModel.goToContactUs.openLink(
                link = "help/faq/5?title=FAQ&inquiry=true",
                logging = mapOf(AnalyticsParam.POSITION.withValue("DIALOG"))
            )
        }
        // Emitted whether or not the link was opened, so the screen receives a result after either
        // choice.
        viewModel.screenContext.emit(ResultEvent(null))
    }
}
