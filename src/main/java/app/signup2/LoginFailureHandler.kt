/*
 * On a login failure, dismisses the current dialog and then shows a fail-to-login error dialog for
 * the throwable, with FeedbackDeleteLambda bound to the same view model as its action.
 */
package app.signup2

import app.navigation.DialogEffect
import app.navigation.UiEvent
import com.garlatec.android.R

internal class LoginFailureHandler(
    private val presenter: SignInEmailViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        presenter.emit(DialogEffect.DismissAction())
        presenter.emit(
            UiEvent.ErrorDialogEvent(
                throwable = throwable,
                messageId = R.string.fail_to_login,
                action = FeedbackDeleteLambda(
                    presenter = presenter
                )
            )
        )
    }
}
