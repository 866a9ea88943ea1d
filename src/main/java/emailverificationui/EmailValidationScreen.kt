package emailverificationui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.ui.EmailVerificationPhaseContent
import app.ralrono.AuthEvent
import app.ui2.AppTopBarScaffold
import app.ui2.BackNavigationIcon
import auth.verification.EmailVerificationViewModel
import io.sentry.compose.SentryModifier.sentryTag

/**
 * The email verification's code step (AuthEvent.Validate): the code sent to [phase]'s email, its
 * resend lock (10 s after the issue) and expiry countdowns, and the check of the typed code.
 */
@Composable
fun EmailValidationScreen(
    phase: AuthEvent.Validate,
    viewModel: EmailVerificationViewModel,
    modifier: Modifier = Modifier,
) {
    val issuedAt by viewModel.issuedAtFlow.collectAsStateWithLifecycle()
    val expiresAt by viewModel.expiresAtFlow.collectAsStateWithLifecycle()
    // Kept as a State and read through the provider, so typing does not recompose this screen.
    val code = viewModel.code.collectAsStateWithLifecycle()

    AppTopBarScaffold(
        modifier = Modifier.sentryTag("AblyEmailVerificationScreenPhaseValidate").then(modifier),
        title = "\uc774\uba54\uc77c \uc778\uc99d",
        navigationIcon = { BackNavigationIcon(onBack = viewModel::onBack) },
    ) {
        EmailVerificationPhaseContent(
            countdownSeconds = issuedAt,
            codeLength = expiresAt,
            validateError = phase,
            onVerifyClick = viewModel::onClickVerifyCode,
            onBackClick = viewModel::onBack,
            onError = viewModel::onClickResendCode,
            isVerifyEnabledProvider = { code.value },
            onCodeChanged = viewModel::onCodeChanged,
            onRequestCodeClick = viewModel::onClickResendCode,
        )
    }
}
