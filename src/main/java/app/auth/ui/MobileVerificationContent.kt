/*
 * Connects the verification view models to VerifyMobileContent by reading the Compose State
 * holders and passing on values, providers and callbacks. Edits to the phone and code fields go to
 * MobileVerificationViewModel. The confirm action and the support link go to
 * VerificationViewModel.
 */
package app.auth.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.signup2.VerificationViewModel
import app.verification.MobileVerificationViewModel
import com.garlatec.android.R

class MobileVerificationContent(
    private val phoneNumberState: State<TextFieldValueState>,
    private val viewModelActions: MobileVerificationViewModel,
    private val codeState: State<TextFieldValueState>,
    private val viewModel: VerificationViewModel,
    private val messageState: State<String>,
    private val isResendEnabledState: State<Boolean>,
    private val isCodeSentState: State<Boolean>,
    private val isConfirmEnabledState: State<Boolean>,
) {
    @Composable
    fun ColumnScope.Content() {
        val title = stringResource(R.string.sign_verification_title)
        // Phone and code are passed as lambdas, so their State is read only where
        // VerifyMobileContent calls them. Typing therefore does not have to recompose this
        // Content.
        val phoneNumberProvider = { phoneNumberState.value }
        val onPhoneNumberChange = viewModelActions::onPhoneChanged
        val verificationCodeProvider = { codeState.value }
        val onVerificationChange = viewModelActions::onConfirmCodeChanged
        // The message and the three flags are read here, during this Content's composition. A
        // change to any of them recomposes Content and passes the new value down.
        val errorMessageValue = messageState.value
        val isResendEnabledValue = isResendEnabledState.value
        val isCodeSentValue = isCodeSentState.value
        val isConfirmEnabledValue = isConfirmEnabledState.value

        VerifyMobileContent(
            title = title,
            phoneNumberProvider = phoneNumberProvider,
            verificationCodeProvider = verificationCodeProvider,
            onPhoneNumberChange = onPhoneNumberChange,
            onVerificationChange = onVerificationChange,
            errorMessage = errorMessageValue,
            isResendEnabled = isResendEnabledValue,
            isCodeSent = isCodeSentValue,
            isConfirmEnabled = isConfirmEnabledValue,
            onSupportClick = { viewModel.goToContactUs() },
            onConfirmClick = viewModel::onConfirmVerification,
            modifier =
                Modifier
                    .fillMaxSize(),
        )
    }
}
