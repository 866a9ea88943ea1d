/*
 * Builds the Compose screen where a user registers a password for an account found by email.
 * RegisterPasswordScreenRoot collects the view model's flows into Compose state and passes values,
 * provider lambdas and method references down to RegisterPasswordScreen. That screen stacks
 * RegisterPasswordContent above ButtonLayout inside a scaffold. RegisterPasswordContent picks its
 * texts from whether the email is masked and whether the form is shown. It then shows either
 * RegisterNewPassword (channel card plus three input fields) or a multi-channel sign-in button.
 * Edits flow back up only through the callbacks; no composable here holds input state of its own.
 */
package app.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garlatec.android.R
import app.signup2.RegisterPasswordViewModel
import verification.MaskableEmail
import channel.SignChannel
import signicon.iconResId
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import app.ui2.AppTheme
import app.ui2.AppTopBarScaffold
import app.compose.wrappers.signUpInputField
import verification.TextFieldValueState
import app.compose.wrappers.MultiSnsSignInButton
import app.ui.suspendClickable

/**
 * Footer with an optional primary submit button and an underlined text link that always shows;
 * isAlternative only switches which of two string resources the link uses.
 */
@Composable
fun ButtonLayout(
    showButton: Boolean,
    enabled: Boolean,
    isAlternative: Boolean,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When showButton is false, only the link remains, and the 16dp column spacing then has
        // nothing to separate.
        if (showButton) {
            PrimaryButton(
                text = stringResource(
                    R.string.register_password_button_title,
                ),
                style = PrimaryButtonStyle.Large,
                color = ButtonColors2.GRAY,
                onClick = onSubmit,
                modifier = Modifier
                    .fillMaxWidth(),
                loading = enabled,
            )
        }
        Text(
            text = if (isAlternative) {
                stringResource(R.string.sign_fail_unable_to_sign_in_2)
            } else {
                stringResource(R.string.sign_fail_unable_to_sign_in)
            },
            style = AppTheme.typography.body1,
            color = AppTheme.colors.secondary,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier
                .suspendClickable(false, onCancel)
                .padding(8.dp),
        )
    }
}

/**
 * Shows the sign-in channel and email in a rounded card, followed by email, password and
 * confirm-password fields whose values and change handlers all come from the caller.
 */
@Composable
fun RegisterNewPassword(
    email: String,
    signChannel: SignChannel,
    emailInput: () -> TextFieldValueState,
    onEmailChanged: (String) -> Unit,
    passwordInput: () -> TextFieldValueState,
    onPasswordChanged: (String) -> Unit,
    confirmPasswordInput: () -> TextFieldValueState,
    onConfirmPasswordChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // Modifier order matters here: clip before background makes the surface colour rounded,
        // and padding after background keeps the 16dp inside the coloured card.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(AppTheme.colors.surface)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, so contentDescription is null, and the email text beside it
            // carries the meaning.
            Image(
                painter = painterResource(signChannel.iconResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            // weight(1f) lets the email take all width left after the 24dp icon and 12dp gap, so a
            // long address wraps instead of pushing the icon out.
            Text(
                text = email,
                modifier = Modifier
                    .weight(1f),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.body1,
            )
        }

        // The top padding of 24dp, then 16dp on the next two fields, separates the card from the
        // first field and spaces the fields evenly.
        signUpInputField(
            getState = emailInput,
            placeHolder = stringResource(
                R.string.register_password_email_hint,
            ),
            onValueChanged = onEmailChanged,
            modifier = Modifier
                .padding(top = 24.dp),
            keyboardType = KeyboardType.Email,
        )
        signUpInputField(
            getState = passwordInput,
            placeHolder = stringResource(
                R.string.register_password_password_hint,
            ),
            onValueChanged = onPasswordChanged,
            modifier = Modifier
                .padding(top = 16.dp),
            isPassword = true,
            keyboardType = KeyboardType.Password,
        )
        signUpInputField(
            getState = confirmPasswordInput,
            placeHolder = stringResource(
                R.string.register_password_confirm_password_hint,
            ),
            onValueChanged = onConfirmPasswordChanged,
            modifier = Modifier
                .padding(top = 16.dp),
            isPassword = true,
            keyboardType = KeyboardType.Password,
        )
    }
}

/**
 * Scrollable body whose title, description and main block depend on two flags. For example,
 * showEmailForm true and an unmasked email give account_info_title_when_find_account with
 * description2 above the password form.
 */
@Composable
fun RegisterPasswordContent(
    emailInfo: MaskableEmail,
    verificationMethods: () -> List<SignChannel>,
    emailInput: () -> TextFieldValueState,
    onEmailChanged: (String) -> Unit,
    passwordInput: () -> TextFieldValueState,
    onPasswordChanged: (String) -> Unit,
    confirmPasswordInput: () -> TextFieldValueState,
    onConfirmPasswordChanged: (String) -> Unit,
    showEmailForm: Boolean,
    onClickLogin: () -> Unit,
    onClickFindFullId: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
    ) {
        // A masked email gets the register-password title, and an unmasked one gets the
        // found-account title.
        val title = if (emailInfo.isMasked) {
            stringResource(R.string.register_password_content_title)
        } else {
            stringResource(R.string.account_info_title_when_find_account)
        }
        // Three cases: form hidden gives description1 whatever the masking; form shown gives
        // description3 if masked and description2 if not.
        val description = if (showEmailForm) {
            if (emailInfo.isMasked) {
                stringResource(R.string.register_password_content_description3)
            } else {
                stringResource(R.string.register_password_content_description2)
            }
        } else {
            stringResource(R.string.register_password_content_description1)
        }
        RegisterPasswordTitle(
            title = title,
            description = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 24.dp),
        )

        // The provider is invoked during composition, so the channel list is read at this point
        // rather than where RegisterPasswordContent is called.
        val accountTypes = verificationMethods()
        if (showEmailForm) {
            // first() throws on an empty list, so at least one channel must be present whenever
            // the form is shown. The remember key re-picks the channel only when the list changes.
            val signAccount2 = remember(accountTypes) {
                accountTypes.first()
            }
            RegisterNewPassword(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 32.dp),
                email = emailInfo.value,
                signChannel = signAccount2,
                emailInput = emailInput,
                onEmailChanged = onEmailChanged,
                passwordInput = passwordInput,
                onPasswordChanged = onPasswordChanged,
                confirmPasswordInput = confirmPasswordInput,
                onConfirmPasswordChanged = onConfirmPasswordChanged,
            )
        } else {
            // Without the form, every channel is handed over and a tap on any of them goes to the
            // single onClickLogin callback.
            MultiSnsSignInButton(
                email = emailInfo.value,
                channels = accountTypes,
                onClick = onClickLogin,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp, bottom = 24.dp),
            )
        }
        // The link to reveal the full ID appears only while the email is masked, since an unmasked
        // email is already shown in full.
        if (emailInfo.isMasked) {
            Text(
                modifier = Modifier
                    .suspendClickable(false, onClickFindFullId),
                text = "내 이메일 전체 확인",
                color = AppTheme.colors.secondary,
                textDecoration = TextDecoration.Underline,
                style = AppTheme.typography.body1,
            )
        }
    }
}

/**
 * Title over description with 4dp between them; being non-restartable, it has no recomposition
 * scope of its own and is redrawn together with its caller.
 */
@Composable
@NonRestartableComposable
private fun RegisterPasswordTitle(
    title: String,
    description: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = title,
            style = AppTheme.typography.headline4,
            color = AppTheme.colors.primary,
        )
        Text(
            text = description,
            style = AppTheme.typography.body1,
            color = AppTheme.colors.secondary,
        )
    }
}

@Composable
fun RegisterPasswordScreen(
    emailInfo: MaskableEmail,
    verificationMethods: () -> List<SignChannel>,
    emailInput: () -> TextFieldValueState,
    onEmailChanged: (String) -> Unit,
    passwordInput: () -> TextFieldValueState,
    onPasswordChanged: (String) -> Unit,
    confirmPasswordInput: () -> TextFieldValueState,
    onConfirmPasswordChanged: (String) -> Unit,
    onClickChange: () -> Unit,
    onClickLogin: () -> Unit,
    onClickFAQ: () -> Unit,
    onClickFindFullId: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // No navigation icon: the title bar shows the title alone.
    AppTopBarScaffold(
        modifier = modifier,
        title = stringResource(R.string.register_password_screen_title),
    ) { padding -> Column(Modifier.padding(padding).padding(horizontal = 16.dp)) {
        // Arguments here are positional, so their order must follow RegisterPasswordContent's
        // parameters. The literal false is showEmailForm, which selects description1 and the
        // multi-channel sign-in button instead of the password fields.
        RegisterPasswordContent(
            emailInfo,
            verificationMethods,
            emailInput,
            onEmailChanged,
            passwordInput,
            onPasswordChanged,
            confirmPasswordInput,
            onConfirmPasswordChanged,
            false,
            onClickLogin,
            onClickFindFullId,
            Modifier,
        )
        // With showButton false, the footer shows only the link, using sign_fail_unable_to_sign_in
        // because isAlternative is false, and a tap on it calls onClickFAQ.
        ButtonLayout(
            showButton = false,
            enabled = false,
            isAlternative = false,
            onSubmit = onClickChange,
            onCancel = onClickFAQ,
            modifier = Modifier,
        )
    } }
}

@Composable
fun RegisterPasswordScreenRoot(
    viewModel: RegisterPasswordViewModel,
    modifier: Modifier = Modifier,
) {
    // The model is read once per composition and its three flows back the input fields below.
    val signResult = viewModel.emailPasswordModel
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and it
    // otherwise keeps the last value.
    val emailInfo = viewModel.email.collectAsStateWithLifecycle()
    val email = signResult.emailStateFlow.collectAsStateWithLifecycle()
    val password = signResult.passwordStateFlow.collectAsStateWithLifecycle()
    val confirmPassword = signResult.confirmPasswordStateFlow.collectAsStateWithLifecycle()

    // emailInfo.value is read here, so a change in the email info recomposes this root, whereas
    // field values are read only inside their providers.
    RegisterPasswordScreen(
        emailInfo = emailInfo.value,
        onEmailChanged = signResult::validateEmail,
        onPasswordChanged = signResult::validatePassword,
        onConfirmPasswordChanged = signResult::onConfirmPasswordChanged,
        onClickChange = viewModel::onClickChange,
        onClickFindFullId = viewModel::onClickFindFullId,
        onClickLogin = viewModel::onClickLogin,
        onClickFAQ = viewModel::onClickFAQ,
        verificationMethods = { viewModel.accountTypes.value },
        // Inputs are passed as providers so that only the fields reading them recompose.
        emailInput = { email.value },
        passwordInput = { password.value },
        confirmPasswordInput = { confirmPassword.value },
        modifier = modifier,
    )
}
