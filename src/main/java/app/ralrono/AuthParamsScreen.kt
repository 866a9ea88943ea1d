package app.ralrono

import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import screen.ScreenContext
import screen.ScreenViewModel
import verification.EmailVerificationParams

public class AuthParamsScreen(
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {
    /**
     * Construction throws IllegalStateException when saved state has nothing under "PARAMS".
     */
    public val params: EmailVerificationParams =
        screenContext.handle.get<EmailVerificationParams>("PARAMS")
            ?: throw IllegalStateException("No params")

    /** Goes on to the email verification of this member, with the same params. */
    public fun onClickEmailVerify() {
        emit(NavigationRequest(IntentAction.EmailVerification.toString(), extras = mapOf("params" to params)))
    }
}
