/*
 * Lays out one email entry row: a caller-supplied text field followed by the email's domain as a
 * fixed suffix. Calling the instance inside composition draws the row, so the caller owns and
 * supplies the field itself.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier.sentryTag
import app.ui2.AppTheme
import app.ui2.AppTypography
import verification.MaskableEmail

internal class EmailVerificationIssueContent2(
    val value: MaskableEmail,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Padding is 12dp horizontal and 15dp vertical around the whole row.
        Row(
            modifier = Modifier.sentryTag("AblyEmailVerificationScreenPhaseIssue")
                .then(Modifier.padding(12.dp, 15.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted box takes whatever width the suffix leaves, so a long domain narrows
            // the field instead of pushing the suffix out of the row.
            Box(
                modifier = Modifier.sentryTag("AblyEmailVerificationScreenPhaseIssue")
                    .weight(1f),
            ) {
                innerTextField()
            }
            // Shows the email domain after the text field
            Text(
                text = "@${value.domain}",
                modifier = Modifier.sentryTag("AblyEmailVerificationScreenPhaseIssue"),
                color = AppTheme.colors.suffixText,
                style = AppTypography.suffixStyle,
            )
        }
    }
}
