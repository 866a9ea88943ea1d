/*
 * Draws the top bar back button, wrapping the plain back callback as a suspend handler.
 */
package app.authentication

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.BackButton
class AuthenticationScreenContent(
    val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Rebuilt only when onBack changes.
        val onBackCallback = remember(onBack) { SuspendConversionReference(onBack) }
        BackButton(onClick = onBackCallback)
    }
}
