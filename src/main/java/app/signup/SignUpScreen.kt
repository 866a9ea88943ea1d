package app.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import app.locals.LocalResourceProvider
import app.signup2.SignUpViewModel
import app.ui2.BackButton
import app.ui2.InsetAwareContainer
import app.util.lambda.rememberAuthUiState
import app.verification.AccountModel
import com.garlatec.android.R
import java.util.Date
import screens.ScreenState
import verification.TextFieldValueState

/**
 * Text field values come in through getter lambdas and leave through change callbacks. The only
 * state created here is the remembered auth UI state.
 */
@Composable
fun AblySignUpScreen(
    enabled: Boolean,
    isLoading: Boolean,
    isDarkMode: Boolean,
    isMinor: Boolean,
    birthDate: Date?,
    isSocialSignUp: Boolean,
    licenseState: AccountModel.LicenseAgreementState?,
    isVerified: Boolean,
    validationEvent: ScreenState,
    getEmailFieldState: () -> TextFieldValueState,
    emailChanged: (String) -> Unit,
    getPasswordFieldState: () -> TextFieldValueState,
    passwordChanged: (String) -> Unit,
    getConfirmFieldState: () -> TextFieldValueState,
    confirmChanged: (String) -> Unit,
    getNameFieldState: () -> TextFieldValueState,
    nameChanged: (String) -> Unit,
    signUpViewModel: SignUpViewModel?,
    onClickAge: () -> Unit,
    modifier: Modifier = Modifier
) {
    val rootView = LocalView.current
    val stringResourceProvider = LocalResourceProvider.current
    val authUiState = rememberAuthUiState()

    // Runs again whenever a new validation event arrives
    LaunchedEffect(validationEvent) {
        // Each new validation event starts from a freshly reset auth UI state instead of carrying
        // over the previous one.
        authUiState.reset()
    }

    // Keyed on birthDate, so the view model gets the date on first composition and after every
    // change. A null date is passed on as is. Nothing is sent when the view model is null.
    LaunchedEffect(birthDate) {
        signUpViewModel?.setBirthDate(birthDate)
    }

    InsetAwareContainer(
        modifier = modifier,
        title = stringResource(R.string.sign_up_title),
        navigationIcon = {
            BackButton()
        },
    ) { scaffoldPadding ->
        SignUpContent(
            stringResourceProvider = stringResourceProvider,
            authUiState = authUiState,
            rootView = rootView,
            signUpViewModel = signUpViewModel,
            isVerified = isVerified,
            isDarkMode = isDarkMode,
            isMinor = isMinor,
            birthDate = birthDate,
            isSocialSignUp = isSocialSignUp,
            onClickAge = onClickAge,
            licenseState = licenseState,
            enabled = enabled,
            isLoading = isLoading,
            emailChanged = emailChanged,
            getEmailFieldState = getEmailFieldState,
            passwordChanged = passwordChanged,
            getPasswordFieldState = getPasswordFieldState,
            confirmChanged = confirmChanged,
            getConfirmFieldState = getConfirmFieldState,
            nameChanged = nameChanged,
            getNameFieldState = getNameFieldState,
        )
    }
}
