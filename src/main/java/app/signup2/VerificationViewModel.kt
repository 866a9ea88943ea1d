package app.signup2

import analytics.AnalyticsParam
import app.faq.link.FaqLinkHandler
import app.verification.MobileVerificationViewModel
import app.account.AccountDataSource
import screen.ScreenContext
import verification.BaseVerificationViewModel

class VerificationViewModel(
    verificationModel: MobileVerificationViewModel,
    verificationRepository: AccountDataSource,
    val goToContactUs: FaqLinkHandler,
    screenContext: ScreenContext
) : BaseVerificationViewModel(verificationModel, verificationRepository, screenContext) {

    /**
     * Clears the entered code and stops the verification timer. It then opens the FAQ contact
     * page, tagged with the DIALOG position for analytics.
     */
    override fun closeScreen() {
        codeState.value = null
        verificationModel.timerJob?.cancel()
        goToContactUs.openLink(
            url = FAQ_URL_POSTFIX,
            params = mapOf(AnalyticsParam.POSITION.withValue("DIALOG"))
        )
    }

    companion object {
        /**
         * A relative path with query, passed as the url to the link handler.
         */
        private const val FAQ_URL_POSTFIX = "help/faq/item/53?title=FAQ&inquiry=true"
    }
}
