package app.auth.ui

import androidx.compose.runtime.Composable
import io.sentry.compose.SentryModifier
import app.ui2.BackNavigationIcon

/**
 * Draws only the back icon. Each tap is forwarded unchanged to onBack.
 */
@Composable
fun PhaseValidateContent(
    onBack: () -> Unit
) {
    BackNavigationIcon(
        modifier = SentryModifier.a("AcmeEmailVerificationScreenPhaseValidate"), onBack = onBack
    )
}
