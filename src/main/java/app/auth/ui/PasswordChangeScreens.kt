/*
 * Connects the view model's password inputs to the password-change screen. PasswordChangeRoute
 * collects both password flows as lifecycle-aware state. It passes lambdas that read their current
 * text, plus view-model method references, into PasswordChangeContent. PasswordChangeContent
 * places PasswordUpdatePhaseContent inside an inset-aware container with a fixed title and a
 * bottom-bar button wired to onBack.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import auth.verification.EmailVerificationViewModel
import app.ralrono.AuthEvent.PasswordUpdate as PasswordUpdateEvent

@Composable
internal fun PasswordChangeRoute(
    phase: PasswordUpdateEvent,
    viewModel: EmailVerificationViewModel,
    modifier: Modifier = Modifier
) {

    // Collection pauses while the lifecycle is below STARTED, so these values update only while
    // the screen is at least started.
    val passwordState = viewModel.signUpInput.passwordStateFlow.collectAsStateWithLifecycle()
    val confirmPasswordState = viewModel.signUpInput.confirmPasswordStateFlow.collectAsStateWithLifecycle()
    // The text is handed down as lambdas, so the reads happen where the text is used rather than
    // here.
    PasswordChangeContent(
        phase,
        { passwordState.value.text },
        { confirmPasswordState.value.text },
        viewModel.signUpInput::validatePassword,
        viewModel.signUpInput::onConfirmPasswordChanged,
        viewModel::onClickPasswordChange,
        viewModel::onClickFAQ,
        viewModel::onBackPressed,
        modifier
    )

}

@Composable
fun PasswordChangeContent(
    phase: PasswordUpdateEvent,
    newPassword: () -> String,
    confirmPassword: () -> String,
    onPasswordChanged: (String) -> Unit,
    onConfirmPasswordChanged: (String) -> Unit,
    onComplete: () -> Unit,
    onClickFaq: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier
) {

    val focusManager = LocalFocusManager.current
    InsetAwareContainer(
        modifier = modifier,
        title = "비밀번호 변경",
        bottomBarContent = {
            SolidButton(
                onClick = onBack
            )
        }
    ) {

        // Arguments are positional and their order differs from this function's own parameters. It
        // must match PasswordUpdatePhaseContent's parameter order.
        PasswordUpdatePhaseContent(
            focusManager,
            newPassword,
            onPasswordChanged,
            confirmPassword,
            onConfirmPasswordChanged,
            onComplete,
            onClickFaq,
            phase
        )
    }
}
