/*
 * Shows a dialog with OK and cancel buttons through the screen context and suspends until it
 * returns a boolean answer; a false answer does nothing.
 */
package app.signup2

import com.garlatec.android.R
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import app.intent.action.IntentAction

class AccountInfoGoToLoginLambda(private val viewModel: AccountInfoViewModel) {
    suspend operator fun invoke() {
        if (viewModel.screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
                DialogEvent.DialogParams(
                    messageRes = R.string.account_info_go_to_login,
                    positiveTextRes = R.string.ok,
                    negativeTextRes = R.string.cancel
                )
            )
        ) {
            // The null result is emitted before the sign-in navigation request, whose highlight
            // extra is false.
            viewModel.emit(ResultEvent(null))
            viewModel.emit(
                NavigationRequest(
                    action = IntentAction.Sign,
                    extras = mapOf("highlight" to false)
                )
            )
        }
    }
}
