/*
 * Lays out the phone verification screen. A weighted column holds the number form and, while
 * isResend is true, an animated code field. The submit button sits below that column.
 * AblyVerificationContent holds every value and callback and hands them to two private
 * composables, each built on VerificationInputField. Content is an extension on ColumnScope, so it
 * can only be called from inside a Column.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.section.VerificationInputField
import app.ui.section.VerificationSubmitButton
import app.ui2.AppTheme
import androidx.compose.material3.Text
import com.garlatec.android.R

/**
 * Phone number and code arrive as provider lambdas, so the fields read them when they need them.
 * phoneNumber is a plain string that feeds the error flag and the supporting text.
 */
class AblyVerificationContent(
    private val isVerified: Boolean,
    private val onNextClick: () -> Unit,
    private val isResend: Boolean,
    private val onResendClick: () -> Unit,
    private val isLoading: Boolean,
    private val isConfirmAllowed: Boolean,
    private val phoneNumber: String,
    private val phoneNumberProvider: () -> String,
    private val onPhoneChanged: (String) -> Unit,
    private val isPhoneFieldEnabled: Boolean,
    private val codeProvider: () -> String,
    private val onCodeChanged: (String) -> Unit,
    private val errorMessage: String,
) {
    @Composable
    fun ColumnScope.Content() {
        Column {
            // weight(1f) gives this column the height left after the unweighted submit button is
            // measured, so the button stays below the form and the code field.
            Column(modifier = Modifier.weight(1f)) {
                val title = stringResource(id = R.string.phone_number_without_subtitle)
                val phoneNumberTitle = stringResource(id = R.string.phone_number)
                // The label switches to the send-again text once isResend is true. The same flag
                // also reveals the code field further down.
                val sendCodeButton =
                    if (isResend) {
                        stringResource(R.string.send_verification_code_again)
                    } else {
                        stringResource(R.string.send_verification_code)
                    }

                // True when not loading and confirm is allowed, or whenever phoneNumber is
                // non-empty. For example, isLoading true with an empty phoneNumber gives false,
                // whatever isConfirmAllowed is.
                val hasError = (!isLoading && isConfirmAllowed) || phoneNumber.isNotEmpty()

                // onResendClick serves both the field's button and the keyboard action, so tapping
                // the button and pressing Done go through the same callback.
                TitledVerificationInputForm(
                    title = title,
                    phoneNumberTitle = phoneNumberTitle,
                    phoneNumberProvider = phoneNumberProvider,
                    // Any IME action sends the verification code.
                    keyboardActions = KeyboardActions(onAny = { onResendClick() }),
                    keyboardOptions =
                        KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done,
                        ),
                    onPhoneChanged = onPhoneChanged,
                    modifier =
                        Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 20.dp),
                    sendCodeButton = sendCodeButton,
                    isLoading = isLoading,
                    isPhoneFieldEnabled = isPhoneFieldEnabled,
                    hasError = hasError,
                    phoneNumber = phoneNumber,
                    onResendClick = onResendClick,
                )

                // The code field animates in and out as isResend flips, and it leaves composition
                // once its exit animation ends.
                androidx.compose.animation.AnimatedVisibility(visible = isResend) {
                    VerificationCodeInputSection(
                        codeProvider = codeProvider,
                        onCodeChanged = onCodeChanged,
                        isVerified = isVerified,
                        errorMessage = errorMessage,
                    )
                }
            }

            // The button lies outside the weighted column. Its enabled state follows isVerified
            // alone, not isConfirmAllowed or isLoading.
            VerificationSubmitButton(
                enabled = isVerified,
                onClick = onNextClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * The phone number form: its title, then the number field with the send (or resend) button. The
 * button works only for a valid number; the field turns read-only once a sent code's time is out,
 * and shows [phoneNumber] (the number's error message) while [hasError].
 */
@Composable
private fun TitledVerificationInputForm(
    title: String,
    phoneNumberTitle: String,
    phoneNumberProvider: () -> String,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
    onPhoneChanged: (String) -> Unit,
    modifier: Modifier,
    sendCodeButton: String,
    isLoading: Boolean,
    isPhoneFieldEnabled: Boolean,
    hasError: Boolean,
    phoneNumber: String,
    onResendClick: () -> Unit,
) {
    // The caller's modifier, with 16dp of top padding and 20dp on each side, goes on this Column,
    // so the title and the field share that inset. The title adds its own 16dp above, which puts
    // 32dp over the title text.
    Column(modifier = modifier) {
        Text(text = title, modifier = Modifier.padding(vertical = 16.dp), style = AppTheme.typography.subtitle1)
        VerificationInputField(
            placeHolder = phoneNumberTitle,
            getValue = phoneNumberProvider,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            onValueChanged = onPhoneChanged,
            buttonText = sendCodeButton,
            enabled = isLoading,
            readOnly = !isPhoneFieldEnabled,
            showError = hasError,
            supportingText = phoneNumber.takeIf { hasError },
            onButtonClick = onResendClick,
        )
    }
}

/**
 * The code field under the number once a code is sent: the typed (or SMS-filled) code, with the
 * countdown or its time-over message below it.
 */
@Composable
private fun VerificationCodeInputSection(
    codeProvider: () -> String,
    onCodeChanged: (String) -> Unit,
    isVerified: Boolean,
    errorMessage: String,
) {
    // This field gets a Number keyboard with Done but no custom keyboard action, unlike the number
    // field. If isVerified is false and the message is empty, showError is false and
    // supportingText becomes null.
    VerificationInputField(
        placeHolder = stringResource(id = R.string.verification_code),
        getValue = codeProvider,
        keyboardActions = KeyboardActions.Default,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        onValueChanged = onCodeChanged,
        modifier = Modifier.padding(horizontal = 20.dp),
        // Time left is shown as help; once the time is out (isVerified false) it shows as an error.
        showError = !isVerified && errorMessage.isNotEmpty(),
        supportingText = errorMessage.ifEmpty { null },
    )
}
