/*
 * Composable function object that draws a themed button whose click runs the retry callback it was
 * built with.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.ThemedButton
class EmailVerificationIssueContent(val onRetryClick: () -> Unit) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        ThemedButton(
            modifier = Modifier,
            onClick = onRetryClick,
        )
    }
}
