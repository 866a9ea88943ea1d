/*
 * Draws only a back navigation icon, tagged for Sentry, that calls onBack when pressed.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import io.sentry.compose.SentryModifier
import app.ui2.BackNavigationIcon
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

@Composable
fun PhaseValidateContent(
    onBack: () -> Unit
) {
    BackNavigationIcon(
        modifier = Modifier.sentryTag("AcmeEmailVerificationScreenPhaseValidate"), onBack = onBack
    )
}
