/*
 * Composes the sign-up screen as an InsetAwareContainer, with the sign-up title and a back button,
 * around SignUpContent. Field states come in as getter lambdas and edits go out through change
 * callbacks, all passed straight through. The birth date is pushed into SignUpViewModel by an
 * effect. Several flags are derived on the way: minor status becomes birthday validity, and the
 * social flag is combined with verification.
 */
package app.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import app.signup2.SignUpViewModel
import app.ui2.BackButton
import app.ui2.InsetAwareContainer
import app.verification.AccountModel
import com.garlatec.android.R
import java.util.Date
import screens.ScreenState
import verification.TextFieldValueState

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
    signUpViewModel: SignUpViewModel,
    onClickAge: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Taken from the composition locals and passed to SignUpContent as view and focusManager.
    val rootView = LocalView.current
    // Remembered across recompositions, so the scroll position survives while this screen stays
    // composed.
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current

    // Keyed on birthDate, so the view model gets the date on first composition and after every
    // change. A null date is passed on as is.
    LaunchedEffect(birthDate) {
        signUpViewModel.setBirthDate(birthDate)
    }

    // Flags are mapped on the way in. isBirthDateValid is !isMinor, so a minor gets an invalid
    // date. isEmailSignUp is !isSocialSignUp. isSocialSignUp reaches the content only when the
    // user is also verified: for example, social true and isVerified false gives false for both
    // sign-up flags.
    InsetAwareContainer(
        modifier = modifier,
        title = stringResource(R.string.sign_up_title),
        leadingContent = {
            BackButton()
        },
    ) { scaffoldPadding ->
        // Birthday and agreements stay hidden when the channel skips the other information; the
        // email field shows for the email channel and for channels that don't skip the email.
        SignUpContent(
            padding = scaffoldPadding,
            scrollState = scrollState,
            focusManager = focusManager,
            viewModel = signUpViewModel,
            view = rootView,
            enabled = enabled,
            showEmailFields = signUpViewModel.skipOtherInfoOnSignChannel,
            isDarkMode = isDarkMode,
            birthDate = birthDate,
            isBirthDateValid = !isMinor,
            onBirthdayClick = onClickAge,
            agreements = licenseState,
            isEmailSignUp = !isSocialSignUp,
            isSocialSignUp = isSocialSignUp && isVerified,
            email = getEmailFieldState,
            onEmailChange = emailChanged,
            password = getPasswordFieldState,
            onPasswordChange = passwordChanged,
            confirmPassword = getConfirmFieldState,
            onConfirmPasswordChange = confirmChanged,
            name = getNameFieldState,
            onNameChange = nameChanged,
        )
    }
}
