package app.signup2

import analytics3.AnalyticsContext
import auth.AuthContext
import app.coroutine.savedStateProperty
import app.verification.SignUpInputViewModel
import kotlinx.coroutines.flow.combine
import screen.ScreenContext
import screen.ScreenViewModel
import analytics.AnalyticsParam
import analytics.logScreenView
import android.app.Activity
import app.coroutine.launchWithHandler
import app.navigation.DialogEffect
import app.navigation.NavigationRequest
import app.navigation.UiEvent
import com.garlatec.android.R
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

    /**
     * Signs in with the typed email and password; a failure closes the loading dialog and shows
     * the login error, whose code marks the email or password field.
     */
    fun onClickLogin() {
        screenContext.launchWithHandler(
            block = { signInEmailState.signIn(emailPasswordModel.email, emailPasswordModel.password) },
            onError = { throwable ->
                emit(DialogEffect.DismissAction())
                emit(UiEvent.ErrorDialogEvent(throwable, R.string.fail_to_login, onResult = ::markFieldError))
            }
        )
    }

    /**
     * Code 1 names the email field and code 2 the password field: the field shows the message as
     * its error. Other codes are left to the dialog (false); a non-numeric code throws.
     */
    private fun markFieldError(code: String?, title: String?, message: String?): Boolean {
        val field = when (code?.toInt()) {
            1 -> emailPasswordModel.emailState.also { if (message != null) emailPasswordModel.setEmailError(message) }
            2 -> emailPasswordModel.passwordState.also { if (message != null) emailPasswordModel.setPasswordError(message) }
            else -> return false
        }
        // Marked as edited, so the error shows even before the user typed in the field.
        field.value = field.value.copy(isChanged = true)
        return true
    }

    /** Opens the account recovery web page on its ID tab (as the phone-conflict dialog does). */
    fun onClickFindId() = openRecovery("id")

    /** Opens nothing yet: the account recovery flow (accountrecovery.AccountRecoveryViewModel) is missing. */
    fun onClickFindPassword() {}

    /**
     * Opens the sign-in verification screen (the login troubleshoot flow): the member verifies the
     * phone number, then sets a password for the account found, or is told no account is linked.
     */
    fun onClickCannotSignInSocialAccount() {
        emit(NavigationRequest(action = null, className = SIGN_IN_VERIFICATION_ACTIVITY, extras = mapOf("auth_context" to AuthContext.SIGN_IN)))
    }

    private fun openRecovery(tab: String) {
        emit(
            NavigationRequest(
                action = "com.meltatec.intent.action.WEB",
                extras = mapOf("title_bar" to false, "url" to "recovery?tab=$tab")
            )
        )
    }

    /**
     * Back from the email sign-in form returns to the channel choice; back from the channel choice
     * closes the screen.
     */
    fun onBackPressed(activity: Activity) {
        if (!highlight.value) {
            onSignUpClick()
        } else {
            activity.finish()
        }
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
        private const val SIGN_IN_VERIFICATION_ACTIVITY = "com.garlatec.android.ui.activity.verification.SignInVerificationActivity"
    }
}
