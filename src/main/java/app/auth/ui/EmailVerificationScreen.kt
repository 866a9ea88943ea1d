/*
 * Connects EmailVerificationViewModel to the email verification UI. EmailVerificationScreen
 * collects the view model's flows with lifecycle awareness and maps its methods onto callbacks.
 * EmailVerificationContent holds no state and places the phase content inside a top bar scaffold,
 * whose back icon calls onBack. Input goes from the text field through onChangeEmailInput into the
 * view model and returns through emailInput to the field.
 */
package app.auth.ui

import auth.verification.EmailVerificationViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.sentry.compose.SentryModifier
import app.ui2.AppTopBarScaffold
import app.ui2.BackNavigationIcon
import verification.EmailVerificationUiState
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun EmailVerificationScreen(
    viewModel: EmailVerificationViewModel, modifier: Modifier = Modifier
) {
    // Delegated with by, so uiState is read here and any new state recomposes this whole screen.
    // Collection pauses while the lifecycle is below STARTED.
    val emailState by viewModel.uiState.collectAsStateWithLifecycle()
    // Kept as a State object, not delegated, so its value is read only inside the provider lambda.
    // Each keystroke then recomposes the readers of that lambda, not this function.
    val emailInput = viewModel.emailInput.collectAsStateWithLifecycle()

    EmailVerificationContent(
        emailState = emailState,
        emailProvider = { emailInput.value },
        emailChange = viewModel::onChangeEmailInput,
        onEmailVerifyClick = viewModel::onClickFindFullId,
        onResendClick = viewModel::onClickFAQEmailVerification,
        onClickSignUp = {
            viewModel.onSubmit()
        },
        onBack = viewModel::onBackPressed,
        modifier = Modifier.sentryTag("AcmeEmailVerificationScreenPhaseIssue")
            .then(other = modifier)
    )
}

/**
 * The modifier parameter has no default, so callers must pass one. It is applied after this
 * screen's Sentry tag.
 */
@Composable
fun EmailVerificationContent(
    emailState: EmailVerificationUiState,
    emailProvider: () -> String,
    emailChange: (String) -> Unit,
    onEmailVerifyClick: () -> Unit,
    onResendClick: () -> Unit,
    onClickSignUp: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier
) {
    AppTopBarScaffold(
        modifier = Modifier.sentryTag("AcmeEmailVerificationScreenPhaseIssue")
            .then(other = modifier), title = "\uc774\uba54\uc77c \uc778\uc99d",
        navigationIcon = { BackNavigationIcon(onBack = onBack) },
        content = {
            EmailVerificationPhaseContent2(
                onEmailVerifyClick = onClickSignUp,
                emailProvider = emailProvider,
                emailChange = emailChange,
                emailState = emailState,
                onResendClick = onResendClick,
                onClickService = onEmailVerifyClick,
            )
        }
    )
}
