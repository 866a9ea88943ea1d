/*
 * Handles a sign-up button click. It drops focus, validates the inputs, and then launches a
 * sign-up coroutine with its own error handler on the view model's screen context. The email
 * channel runs the email sign-up flow. Every other channel runs the sign-in flow against the
 * activity found from the view.
 */
package app.signup

import android.view.View
import androidx.compose.ui.focus.FocusManager
import app.media.ActivityFinder
import app.coroutine.launchWithHandler
import app.folder2.ErrorHandlerLambda
import app.signup2.emailSignUpFlow
import app.signup2.signInFlow
import app.signup2.SignUpFailureHandler
import app.signup2.SignUpViewModel

class OnClickAction(private val controller: FocusManager, private val viewModel: SignUpViewModel?, private val view: View) : () -> Unit {
    override fun invoke() {
        controller.clearFocus(false)
        val viewModel = this.viewModel
        if (viewModel != null && viewModel.validateSignUpInputs()) {
            if (viewModel.isEmailChannel) {
                viewModel.screenContext.launchWithHandler(
                    block = { emailSignUpFlow(viewModel) },
                    onError = SignUpFailureHandler(viewModel),
                )
            } else {
                // The activity is looked up before launching; if none is found, the `!!` inside
                // the launched block throws.
                val activity = ActivityFinder.findActivity(view)
                val signChannel = viewModel.signChannel
                viewModel.screenContext.launchWithHandler(
                    block = { signInFlow(viewModel, signChannel, activity!!) },
                    onError = { ErrorHandlerLambda(viewModel, 1)(it) },
                )
            }
        }
    }
}
