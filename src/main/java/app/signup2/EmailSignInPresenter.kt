/*
 * Drives email sign-in. signIn shows a loading dialog, asks the account repository for an
 * AuthState, and routes on it. New, terms-agreed and existing members go straight to
 * completeEmailSignUp, which loads the session, reports analytics and closes the screen with an
 * empty result. Members who still need to agree to the terms get the loading dialog dismissed and
 * a terms-agreement component. Members registered through another channel are sent to account
 * info. All UI output flows through screenContext.emit.
 */
package app.signup2

import app.account.AccountRepository
import analytics.AnalyticsParam
import app.auth2.SessionManager
import channel.SignChannel
import app.navigation.DialogEffect
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import action.ActionStyle
import auth.AuthState
import com.garlatec.android.R
import screen.ScreenContext

class EmailSignInPresenter(
    val tokenRepository: AccountRepository,
    val signInEmailUseCase: SessionManager,
    val screenContext: ScreenContext
) {

    /**
     * 이메일로 로그인
     */
    suspend fun signIn(
        email: String,
        password: String
    ) {
        // The loading dialog stays up until a branch emits DismissAction; completeEmailSignUp does
        // so only after its session load and tracking finish.
        screenContext.emit(DialogEffect.ShowLoadingEvent(messageRes = R.string.login))
        // The credentials go to resetPassword, and its returned state picks the branch; an
        // exception here propagates with the loading dialog still shown.
        when (val signInState = tokenRepository.resetPassword(
            email,
            password
        )) {
            is AuthState.NewMember,
            is AuthState.TermsAgreedNewMember,
            AuthState.SignIn -> {
                // New members, terms-agreed new members and existing members all load a session
                // here.
                completeEmailSignUp(email, password)
            }

            is AuthState.NeedTermsAgreement -> {
                // The same email and password go both into the component args and to
                // TermsAgreedListener, together with this presenter.
                screenContext.emit(DialogEffect.DismissAction())
                screenContext.emit(
                    DialogEvent.ComponentActionSkinInfo(
                        action = ActionStyle.TERMS_AGREEMENT,
                        args = mapOf("email" to email, "password" to password),
                        onResult = TermsAgreedListener(this, email, password),
                    )
                )
            }

            is AuthState.RegisteredOtherChannel -> {
                screenContext.emit(DialogEffect.DismissAction())
                // For an account registered through another channel, account info opens with that
                // member and EMAIL as the attempted channel; EmptyResultNavigator receives
                // the outcome.
                screenContext.emit(
                    NavigationRequest(
                        "com.meltatec.intent.action.ACCOUNT_INFO",
                        extras = mapOf(
                            "ACCOUNT_INFO_PARAMS" to AccountInfoNavigationParams(
                                registeredMember = signInState.registeredMember,
                                signChannel = SignChannel.EMAIL
                            )
                        ),
                        callback = EmptyResultNavigator(this)
                    )
                )
            }
        }
    }

    /**
     * Loads the member's session (also after the terms were agreed), then closes the screen with
     * an empty result.
     */
    suspend fun completeEmailSignUp(email: String, password: String) {
        // errorKey and skipLogin are fixed values; if this call throws, nothing below runs, so no
        // tracking, dismissal or result is emitted.
        val memberSession = signInEmailUseCase.loadSession(
            username = email,
            password = password,
            errorKey = "TODAY",
            skipLogin = false
        )
        screenContext.tracker.setUser(memberSession)
        screenContext.tracker.trackEvent(
            "COMPLETE_SIGN_IN",
            params = mapOf(AnalyticsParam.ACCOUNT_TYPE.withValue("EMAIL"))
        )
        // memberSession may be null here, so the label is null when there is no session or no age;
        // for example, age 25 gives "25".
        screenContext.tracker.trackEvent(
            "airbridge.user.signin",
            64,
            mapOf(
                "airbridge.action" to "EMAIL",
                "airbridge.label" to memberSession?.age?.toString()
            )
        )
        // The loading dialog is dismissed first, then the empty result is emitted.
        screenContext.emit(DialogEffect.DismissAction())
        screenContext.emit(ResultEvent(emptyMap()))
    }
}
