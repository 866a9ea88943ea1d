package app.ralrono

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
}
