/*
 * Shows a confirmation dialog through the screen context and waits for the member's answer. Only a
 * true answer emits a navigation request to the sign-in action; cancelling emits nothing.
 */
package app.signup2

import com.garlatec.android.R
import app.intent.action.IntentAction
import app.navigation.DialogEvent
import app.navigation.NavigationRequest

class AccountInfoDialogLambda(
    private val viewModel: RegisterPasswordViewModel,
) {
    suspend fun invoke() {
        val confirmed =
            viewModel.screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
                DialogEvent.DialogParams(
                    messageRes = R.string.account_info_go_to_login,
                    positiveTextRes = R.string.ok,
                    negativeTextRes = R.string.cancel,
                ),
            )
        if (confirmed) {
            // The sign-in screen receives the highlight extra set to false.
            val params = mapOf("highlight" to false)
            viewModel.emit(NavigationRequest(IntentAction.Sign, extras = params))
        }
    }
}
