/*
 * Provides two entry points for the authentication screen. AuthenticationScreenRoot collects the
 * EnterNameViewModel's state and wraps exitConfirmation as the back action, then
 * AuthenticationScreen places both into the app's top bar scaffold. The back action drives the
 * navigation icon and, through the body, the system back handler.
 */
package app.authentication

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.auth.AuthenticationState
import com.garlatec.android.R
import app.ui2.AppTopBarScaffold as AppScaffold
import app.signup2.EnterNameViewModel

@Composable
fun AuthenticationScreen(
    state: AuthenticationState,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    AppScaffold(
        modifier = modifier,
        title = stringResource(R.string.authentication_title),
        navigationIcon = { AuthenticationScreenContent(onBack)() },
        content = { paddingValues -> AuthenticationScreenBody(onBack, state)(paddingValues) },
    )
}

@Composable
fun AuthenticationScreenRoot(
    viewModel: EnterNameViewModel,
    modifier: Modifier,
) {
    val state by viewModel.state.collectAsState()
    // Remembered per view model so the same callback instance survives recompositions.
    val onBack = remember(viewModel) { BackRequestReference(viewModel) }

    AuthenticationScreen(
        state = state,
        onBack = onBack,
        modifier = modifier,
    )
}
