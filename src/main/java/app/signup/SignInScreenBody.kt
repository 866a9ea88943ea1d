/*
 * Lays out the sign-in screen body in Compose. A scrollable outer column holds a padded inner
 * column with the login form and the find-ID/password buttons, followed by the social login
 * buttons. The class only arranges these pieces: every callback and text-field state provider is
 * fixed at construction and passed straight through to the child composables. Calling the instance
 * from a composable renders the layout.
 */
package app.signup

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import channel.SignChannel
import verification.TextFieldValueState
import app.compose.wrappers.SignFindIdPasswordButtons

/**
 * The state providers are functions rather than values, so the form can read field state when it
 * needs it instead of a value fixed at construction.
 */
class SignInScreenBody(
    private val viewBinder: (View, SignChannel) -> Unit,
    private val onSkip: () -> Unit,
    private val onDismiss: () -> Unit,
    private val primaryStateProvider: () -> TextFieldValueState,
    private val secondaryStateProvider: () -> TextFieldValueState,
    private val enabled: Boolean,
    private val onError: (String) -> Unit,
    private val onMessage: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The outer column fills the available space and scrolls vertically with scrolling
        // enabled, so the form and social buttons stay reachable on short screens. Remembering the
        // scroll state keeps the offset across recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState(), true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the form and its buttons get 16dp side padding and 24dp top and bottom padding;
            // the social buttons below sit outside this column.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The enabled flag feeds the form's isSendingOtp parameter, and the empty Modifier
                // adds no extra sizing or padding.
                AuthScreens.LoginForm(
                    usernameState = primaryStateProvider,
                    passwordState = secondaryStateProvider,
                    isSendingOtp = enabled,
                    onError = onError,
                    onMessage = onMessage,
                    onRetry = onRetry,
                    modifier = Modifier,
                )
                // The buttons span the full inner width, and the 16dp top padding separates them
                // from the form.
                SignFindIdPasswordButtons(
                    onPrimaryAction = onPrimaryAction,
                    onSecondaryAction = onSecondaryAction,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                )
            }
            // The social login buttons receive the view binder, which takes a view and a sign
            // channel, along with the skip and dismiss callbacks.
            AuthScreens.SocialLoginButtonsValue(
                viewBinder = viewBinder,
                onSkip = onSkip,
                onDismiss = onDismiss,
                modifier = Modifier,
            )
        }
    }
}
