/*
 * Shows OccupyingMobileScreen once the view model's email state holds a value, wiring its register
 * button to a RegisterMobileClickRef bound to that view model. Email is collected with lifecycle
 * awareness, so each new value recomposes the screen.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.effect3.NoOpStateCallback
import app.signup.OccupyingMobileScreen
import app.signup2.UserFlowViewModel

class RegisterMobileFragment : RegisterMobileFragmentBase() {
    private val viewModel by bindViewModel(viewModels<UserFlowViewModel>(), NoOpStateCallback())

    @Composable
    override fun Content() {
        val emailFlow = viewModel.email.collectAsStateWithLifecycle().value

        // While email is null, nothing is composed.
        if (emailFlow != null) {
            // Keyed on viewModel, so the same callable survives recompositions and is rebuilt only
            // when the view model instance changes.
            val onClickRegisterMobile = remember(viewModel) {
                RegisterMobileClickRef(
                    0,
                    viewModel,
                    UserFlowViewModel::class.java,
                    "onClickRegisterMobile",
                    "onClickRegisterMobile()V",
                    0
                )
            }
            OccupyingMobileScreen(
                onClickRegisterMobile = { onClickRegisterMobile() },
                email = emailFlow,
            )
        }
    }
}
