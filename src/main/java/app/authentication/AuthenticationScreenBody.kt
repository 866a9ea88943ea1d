/*
 * Chooses the step screen for the current authentication state and routes system back presses to
 * the same callback as the top bar.
 */
package app.authentication

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth.AuthenticationState
import app.auth.FirstStepViewModel
import app.auth.SecondStepViewModel

class AuthenticationScreenBody(
    val onBack: () -> Unit,
    val state: AuthenticationState,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        BackHandler(onBack = onBack)
        // A state that is neither step view model renders nothing besides the back handler.
        when (state) {
            is FirstStepViewModel -> {
                AuthenticationEnterNameScreen(state, Modifier)
            }

            is SecondStepViewModel -> {
                SelectAddressScreen(state, Modifier)
            }
        }
    }
}
