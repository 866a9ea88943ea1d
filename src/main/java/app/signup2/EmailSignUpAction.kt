/*
 * Finishes an email sign-up for the given presenter: it loads a session flagged as a join, tracks
 * the user and the sign-up events, then dispatches an empty ResultEvent.
 */
package app.signup2

import analytics.AnalyticsParam
import app.navigation.ResultEvent

internal class EmailSignUpAction(
    private val presenter: EmailSignInPresenter,
    private val email: String,
    private val password: String
) {

    suspend operator fun invoke() {
        presenter.screenContext.apply {
            val memberSession = presenter.signInEmailUseCase.loadSession(
                email = email,
                password = password,
                syncPeriod = "TODAY",
                isJoin = true
            )
            tracker.setUser(memberSession)
            tracker.trackEvent(
                "COMPLETE_SIGN_UP",
                params = mapOf(AnalyticsParam.ACCOUNT_TYPE.withValue("EMAIL"))
            )
            // Unlike sign-in, the session is read without a null check, so only age decides
            // whether the label is null.
            tracker.trackEvent(
                "airbridge.user.signup",
                64,
                mapOf(
                    "airbridge.action" to "EMAIL",
                    "airbridge.label" to memberSession.age?.toString()
                )
            )
            dispatch(ResultEvent(emptyMap()))
        }
    }
}
