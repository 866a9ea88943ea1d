package app.signup2

import analytics3.AnalyticsContext
import app.coroutine.savedStateProperty
import app.verification.SignUpInputViewModel
import kotlinx.coroutines.flow.combine
import screen.ScreenContext
import screen.ScreenViewModel
import analytics.AnalyticsParam
import analytics.logScreenView
class SignInEmailViewModel(
    val emailPasswordModel: SignUpInputViewModel,
    val signInEmailState: EmailSignInPresenter,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    /**
     * Defaults to true, so the sign-up highlight shows unless saved state holds false.
     */
    val highlightState = screenContext.handle.savedStateProperty(HIGHLIGHT_KEY, true)
    val highlight = screenContext.handle.getStateFlow(HIGHLIGHT_KEY, true)
    /**
     * Falls back to the current analytics screen name and may still be null.
     */
    val from = screenContext.handle.get<String>("from") ?: AnalyticsContext.current?.screenName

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
        highlightState.value = true
        screenContext.tracker.setScreen("INTRO_SIGN_UP")
    }

    init {
        emailPasswordModel.legacyPasswordRule = true

        // The tracked screen depends on whether the sign-up highlight is shown
        if (highlight.value) {
            screenContext.tracker.setScreen("INTRO_SIGN_UP")
        } else {
            screenContext.tracker.setScreen("SIGN_IN")
        }
        // Logged once, after the screen name is chosen.
        screenContext.tracker.logScreenView(mapOf(AnalyticsParam.FROM.withValue(from)))
    }

    companion object {
        private const val HIGHLIGHT_KEY = "highlight"
    }
}
