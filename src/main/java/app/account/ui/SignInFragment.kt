/*
 * Renders CreateNewAccountScreen for the view model's signChannel, with onClickSignIn as the
 * sign-in handler and no back handler.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.effect3.NoOpStateCallback
import app.signup.CreateNewAccountScreen
import app.signup2.SignChannelViewModel

class SignInFragment : SignInFragmentBase() {
    private val viewModel by bindViewModel(viewModels<SignChannelViewModel>(), NoOpStateCallback())

    @Composable
    override fun Content() {
        // A null signChannel leaves the content empty, and the screen appears once it is set.
        viewModel.signChannel?.also {
            CreateNewAccountScreen(
                signChannel = it,
                onClickSignIn = viewModel::onClickSignIn,
                onBack = null
            )
        }
    }
}
