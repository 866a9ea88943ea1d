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
import app.ui.section.VerificationSubmitButton
import com.garlatec.android.R

/**
 * Phone-verification screen body built from plain values and callbacks. The caller rebuilds it to
 * show new state.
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
            // Takes the remaining height so the submit button sits below the form and code
            // section.
            Column(modifier = Modifier.weight(1f)) {
                val title = stringResource(id = R.string.phone_number_without_subtitle)
                val phoneNumberTitle = stringResource(id = R.string.phone_number)
                // The label changes once a code has been sent, so the same button reads as "send
                // again".
                val sendCodeButton =
                    if (isResend) {
                        stringResource(R.string.send_verification_code_again)
                    } else {
                        stringResource(R.string.send_verification_code)
                    }

                val hasError = (!isLoading && isConfirmAllowed) || phoneNumber.isNotEmpty()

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

                // The code field appears only after a code has been sent. It animates in and out
                // as isResend changes.
                androidx.compose.animation.AnimatedVisibility(visible = isResend) {
                    VerificationCodeInputSection(
                        codeProvider = codeProvider,
                        onCodeChanged = onCodeChanged,
                        isVerified = isVerified,
                        errorMessage = errorMessage,
                    )
                }
            }

            // Stays disabled until the code is verified. Loading or an entered code alone does not
            // enable it.
            VerificationSubmitButton(
                isEnabled = isVerified,
                onClick = onNextClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
