package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.signup2.VerificationViewModel

/**
 * Phone verification by SMS code under [title]: the number with its send button, then (once a code
 * is sent) the code field with its countdown, and the verify button. The number is checked as it is
 * typed; the code can be verified until the countdown runs out.
 */
@Composable
fun MobileVerificationScreen(viewModel: VerificationViewModel, title: String, modifier: Modifier = Modifier) {
    val mobileModel = viewModel.verificationModel
    val mobile = mobileModel.mobileStateFlow.collectAsStateWithLifecycle()
    val code = mobileModel.verificationCodeStateFlow.collectAsStateWithLifecycle()
    val isCodeSent by viewModel.uiState.collectAsStateWithLifecycle()
    val canSend by mobileModel.resendEnabled.collectAsStateWithLifecycle(true)
    val remainingTime by mobileModel.remainingTimeFlow.collectAsStateWithLifecycle("")

    val mobileState = mobile.value
    val codeState = code.value
    // A number can be sent only when it is valid and the countdown has not run out.
    val isSendEnabled = mobileState.isValid == true && canSend
    // Verify needs a sent code that has not expired (expiry marks the code invalid).
    val isVerifyEnabled = isCodeSent && codeState.isValid != false

    PhoneVerificationForm(
        getPhoneNumber = { mobile.value.text },
        isResend = isCodeSent,
        isLoading = isSendEnabled,
        isConfirmAllowed = mobileState.isChanged,
        phoneNumberErrorMessage = mobileState.errorMessage.orEmpty(),
        isPhoneFieldEnabled = canSend,
        getVerifyingCode = { code.value.text },
        errorMessage = remainingTime,
        isVerified = isVerifyEnabled,
        onClickRequestCode = viewModel::onClickRequestCode,
        onPhoneChanged = mobileModel::validateMobile,
        onVerifyingCodeChanged = mobileModel::onCodeChanged,
        onClickVerification = viewModel::verifyCode,
        modifier = modifier,
        title = title,
    )
}
