/*
 * Builds the phone verification screen. VerificationRoute collects the view model's phone, code,
 * countdown and flag flows as lifecycle-aware state. It feeds them into PhoneVerificationForm,
 * which lays out AblyVerificationContent inside an inset-aware container.
 * TitledVerificationInputForm is a separate building block that stacks a title over a
 * VerificationInputField. Text values travel downward as lambdas, and user events travel back to
 * the view model through method references.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.section.VerificationInputField
import app.main.VerificationViewModel
import app.ui2.AppTheme
import app.ui2.InsetAwareContainer
import com.garlatec.android.R

/**
 * Holds no state of its own; every value and callback comes from the caller.
 */
@Composable
internal fun PhoneVerificationForm(
    getPhoneNumber: () -> String,
    isResend: Boolean,
    isLoading: Boolean,
    isConfirmAllowed: Boolean,
    phoneNumberErrorMessage: String,
    isPhoneFieldEnabled: Boolean,
    getVerifyingCode: () -> String,
    errorMessage: String?,
    isVerified: Boolean,
    onClickRequestCode: () -> Unit,
    onPhoneChanged: (String) -> Unit,
    onVerifyingCodeChanged: (String) -> Unit,
    onClickVerification: () -> Unit,
    modifier: Modifier = Modifier,
    title: String,
) {

    InsetAwareContainer(
        modifier = modifier,
        title = title,
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
        // Builds an AblyVerificationContent from the arguments and calls its Content() with it as
        // receiver. phoneNumber receives the error message text, while the number itself is read
        // through phoneNumberProvider. A null errorMessage becomes an empty string.
        with(AblyVerificationContent(
            isVerified = isVerified,
            onNextClick = onClickVerification,
            isResend = isResend,
            onResendClick = onClickRequestCode,
            isLoading = isLoading,
            isConfirmAllowed = isConfirmAllowed,
            phoneNumber = phoneNumberErrorMessage,
            phoneNumberProvider = getPhoneNumber,
            onPhoneChanged = onPhoneChanged,
            isPhoneFieldEnabled = isPhoneFieldEnabled,
            codeProvider = getVerifyingCode,
            onCodeChanged = onVerifyingCodeChanged,
            errorMessage = errorMessage.orEmpty()
        )) { Content() }
        }
    }
}

@Composable
fun VerificationRoute(viewModel: VerificationViewModel, modifier: Modifier = Modifier) {

    // These three stay as State objects read inside lambdas or derivedStateOf. The flows below are
    // read by delegation, with explicit initial values used until their first emission.
    val phoneNumber = viewModel.phoneNumber.collectAsStateWithLifecycle()
    val verificationCode = viewModel.verificationCode.collectAsStateWithLifecycle()
    val remainingSeconds = viewModel.remainingSeconds.collectAsStateWithLifecycle()
    // Before any flow emits, the form starts with isLoading and isConfirmAllowed true, the phone
    // field enabled and no resend. Both the phone error and the timer text start empty.
    val phoneIsEmpty by viewModel.phoneEmptyFlow.collectAsStateWithLifecycle(true)
    val phoneNotEmpty by viewModel.phoneNotEmptyFlow.collectAsStateWithLifecycle(true)
    val hasVerification by viewModel.hasVerificationFlow.collectAsStateWithLifecycle(false)
    val timerActive by viewModel.timerActiveFlow.collectAsStateWithLifecycle(true)
    val phoneError by viewModel.phoneErrorFlow.collectAsStateWithLifecycle("")
    val timerText by viewModel.timerTextFlow.collectAsStateWithLifecycle("")

    // Recomputed only when the remaining time changes
    val state by remember { derivedStateOf { remainingSeconds.value > 0 } }

    // isVerified is true while remainingSeconds is above zero: 30 gives true and 0 gives false.
    // timerText goes in as errorMessage, and phoneError goes in as phoneNumberErrorMessage.
    PhoneVerificationForm(
        getPhoneNumber = { phoneNumber.value },
        isResend = hasVerification,
        isLoading = phoneIsEmpty,
        isConfirmAllowed = phoneNotEmpty,
        phoneNumberErrorMessage = phoneError,
        isPhoneFieldEnabled = timerActive,
        getVerifyingCode = { verificationCode.value },
        errorMessage = timerText,
        isVerified = state,
        onClickRequestCode = viewModel::onClickRequestCode,
        onPhoneChanged = viewModel::onPhoneChanged,
        onVerifyingCodeChanged = viewModel::onVerifyingCodeChanged,
        onClickVerification = viewModel::onClickVerification,
        modifier = modifier,
        title = stringResource(R.string.phone_validate),
    )
}

/**
 * Places a title above a VerificationInputField. The field reads value through a lambda that
 * captures this parameter, so a new value reaches the field only when this function recomposes
 * with it.
 */
@Composable
fun TitledVerificationInputForm(
    title: String,
    value: String,
    onAction: () -> Unit,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    supportingText: String? = null,
    isPassword: Boolean = false,
    isEnabled: Boolean,
    isExpanded: Boolean = false,
    placeholder: String?,
    onTrailingClick: (() -> Unit)? = null
) {

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {


        Text(text = title, modifier = Modifier.padding(vertical = 16.dp), style = AppTheme.typography.subtitle1)
        // onTrailingClick takes priority for the field's button; when it is null, the button runs
        // onAction instead.
        VerificationInputField(
            placeHolder = placeholder.orEmpty(),
            getValue = { value },
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            onValueChanged = onValueChange,
            enabled = isEnabled,
            supportingText = supportingText,
            onButtonClick = onTrailingClick ?: onAction,
        )
    }

}
