/*
 * Renders a single back button whose click runs the sign-in callback given at construction.
 */
package app.signup

import androidx.compose.runtime.Composable
import app.ui2.NavigationButtons

class SignInScreenContent(
    private val onSignInClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        NavigationButtons.BackButton(onClick = { onSignInClick() })
    }
}
