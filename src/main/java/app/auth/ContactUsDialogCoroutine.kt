package app.auth

import analytics.AnalyticsParam
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import com.garlatec.android.R

/**
 * 본인 확인 실패 1:1 문의 유도 Dialog
 */
class ContactUsDialogCoroutine(
    private val viewModel: FirstStepViewModel,
    private val message: String
) {
    suspend operator fun invoke() {
        // Suspends until the dialog closes; true means the contact-us button was chosen.
        val result = viewModel.screenContext.awaitDialogResult(
            DialogEvent.Alert(
                message = message,
                positiveText = R.string.sign_verification_contact_us,
                negativeText = R.string.cancel,
            )
        )
        if (result) {
            viewModel.goToContactUs.openLink(
                link = "help/faq/5?title=FAQ&inquiry=true",
                params = mapOf(AnalyticsParam.POSITION to "DIALOG")
            )
        }
        // Runs whichever button was chosen, so both paths emit a null result.
        viewModel.screenContext.emit(event = ResultEvent(null))
    }
}
