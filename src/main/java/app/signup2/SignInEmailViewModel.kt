package app.signup2

import analytics3.AnalyticsContext
import app.coroutine.savedStateProperty
import app.verification.SignUpInputViewModel
import kotlinx.coroutines.flow.combine
import screen.ScreenContext
import screen.ScreenViewModel
import analytics.AnalyticsParam
class SignInEmailViewModel(
    val emailPasswordModel: SignUpInputViewModel,
    val signInEmailState: SignInEmailState,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    /**
     * Defaults to true, so the sign-up highlight shows unless saved state holds false.
     */
    val highlightState = screenContext.savedState.savedStateProperty(HIGHLIGHT_KEY, true)
    val highlight = highlightState.stateFlow
    /**
     * Falls back to the current analytics screen name and may still be null.
     */
    val from = screenContext.savedState.get<String>("from") ?: AnalyticsContext.current?.screenName

    /**
     * Enabled only when both email and password are valid. A null isValid counts as invalid.
     */
    val isEnabledBtnState = combine(emailPasswordModel.emailStateFlow, emailPasswordModel.passwordStateFlow) { emailState, passwordState ->
        emailState.isValid ?: false && passwordState.isValid ?: false
    }

    /**
     * Matches init's mapping, where a true highlight tracks INTRO_SIGN_UP.
     */
    fun onSignUpClick() {
        highlightState.update(true)
        screenContext.screenTracker.setScreenName("INTRO_SIGN_UP")
    }

    init {
        emailPasswordModel.legacyPasswordRule = true

        // The tracked screen depends on whether the sign-up highlight is shown
        if (highlight.value) {
            screenContext.screenTracker.setScreenName("INTRO_SIGN_UP")
        } else {
            screenContext.screenTracker.setScreenName("SIGN_IN")
        }
        // Logged once, after the screen name is chosen.
        screenContext.screenTracker.logScreen(mapOf(AnalyticsParam.FROM.withValue(from)))
    }

    companion object {
        private const val HIGHLIGHT_KEY = "highlight"
    }
}
