/*
 * Phone-verification screen model built on the shared verification model. It adds a code-request
 * action and a close step that opens an FAQ inquiry link.
 */
package app.signup2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.coroutine.launchWithHandler
import app.faq.link.FaqLinkHandler
import app.ralrono.IssueCodeLambda
import app.ralrono.SendCodeFailureHandler
import app.verification.MobileVerificationViewModel
import app.account.AccountDataSource
import screen.ScreenContext

class VerificationViewModel(
    verificationModel: MobileVerificationViewModel,
    verificationRepository: AccountDataSource,
    val goToContactUs: FaqLinkHandler,
    screenContext: ScreenContext
) : app.ralrono.VerificationViewModel(verificationModel, verificationRepository, screenContext) {

    /**
     * Logs the request, then issues a code for the entered number; a failure shows the send-failure
     * dialog.
     */
    fun onClickRequestCode() {
        screenContext.tracker.track(AnalyticsEvent.CLICK_REQUEST_VERIFICATION)
        // Tracking runs before the launch, so the click is logged even when issuing fails. Errors
        // go to SendCodeFailureHandler rather than propagating.
        screenContext.launchWithHandler(block = { IssueCodeLambda(this@VerificationViewModel)() }, onError = SendCodeFailureHandler(this))
    }

    /**
     * Clears the entered code and cancels any running timer, then opens the FAQ link with the
     * dialog position logged.
     */
    override fun closeScreen() {
        codeState.value = null
        verificationModel.timerJob?.cancel()
        goToContactUs.openLink(
            link = FAQ_URL_POSTFIX,
            logging = mapOf(AnalyticsParam.POSITION.withValue("DIALOG"))
        )
    }

    companion object {
        /**
         * Relative path passed to the FAQ link handler.
         */
        private const val FAQ_URL_POSTFIX = "help/faq/item/53?title=FAQ&inquiry=true"
    }
}
