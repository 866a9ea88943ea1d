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

internal class EmailSignInPresenter(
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
        // Each branch below dismisses this progress dialog before its final dispatch.
        screenContext.dispatch(DialogEffect.ShowAction(messageId = R.string.login))
        // The AuthState returned for these credentials picks one of three paths.
        when (val signInState = tokenRepository.resetPassword(
            email = email,
            password = password
        )) {
            is AuthState.NewMember,
            is AuthState.TermsAgreedNewMember,
            AuthState.SignIn -> {
                // New members, terms-agreed new members and existing members all load a session
                // here with isJoin = false.
                val memberSession = signInEmailUseCase.loadSession(
                    email = email,
                    password = password,
                    syncPeriod = "TODAY",
                    isJoin = false
                )
                // The user is set before the sign-in events so they are sent for this member; a
                // null age gives a null label.
                screenContext.tracker.setUser(memberSession)
                screenContext.tracker.trackEvent(
                    "COMPLETE_SIGN_IN",
                    params = mapOf(AnalyticsParam.ACCOUNT_TYPE.withValue("EMAIL"))
                )
                screenContext.tracker.trackEvent(
                    "airbridge.user.signin",
                    64,
                    mapOf(
                        "airbridge.action" to "EMAIL",
                        "airbridge.label" to memberSession.age?.toString()
                    )
                )
                screenContext.dispatch(DialogEffect.DismissAction())
                screenContext.dispatch(ResultEvent(emptyMap()))
            }

            is AuthState.NeedTermsAgreement -> {
                screenContext.dispatch(DialogEffect.DismissAction())
                // Email and password travel with both the sheet arguments and TermsAgreedListener;
                // no session is loaded on this path.
                screenContext.dispatch(
                    DialogEvent.SheetParams(
                        style = ActionStyle.TERMS_AGREEMENT,
                        arguments = mapOf("email" to email, "password" to password),
                        listener = TermsAgreedListener(
                            presenter = this,
                            email = email,
                            password = password,
                        )
                    )
                )
            }

            is AuthState.RegisteredOtherChannel -> {
                screenContext.dispatch(DialogEffect.DismissAction())
                // For an account registered through another channel, account info opens with that
                // member and EMAIL as the attempted channel; AccountInfoResultNavigator receives
                // the outcome.
                screenContext.dispatch(
                    NavigationRequest(
                        "com.meltatec.intent.action.ACCOUNT_INFO",
                        extras = mapOf(
                            "ACCOUNT_INFO_PARAMS" to AccountInfoNavParams(
                                registeredMember = signInState.registeredMember,
                                signChannel = SignChannel.EMAIL
                            )
                        ),
                        result = AccountInfoResultNavigator(
                            host = this
                        )
                    )
                )
            }
        }
    }
}
