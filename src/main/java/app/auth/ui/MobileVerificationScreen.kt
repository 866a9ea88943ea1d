package app.auth.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.signup2.VerificationViewModel
import app.ui2.InsetAwareContainer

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

    InsetAwareContainer(modifier = modifier, title = title) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            with(AblyVerificationContent(
                isVerified = isVerifyEnabled,
                onNextClick = viewModel::verifyCode,
                isResend = isCodeSent,
                onResendClick = viewModel::onClickRequestCode,
                isLoading = isSendEnabled,
                isConfirmAllowed = mobileState.isChanged,
                phoneNumber = mobileState.errorMessage.orEmpty(),
                phoneNumberProvider = { mobile.value.text },
                onPhoneChanged = mobileModel::validateMobile,
                isPhoneFieldEnabled = canSend,
                codeProvider = { code.value.text },
                onCodeChanged = mobileModel::onCodeChanged,
                errorMessage = remainingTime,
            )) { Content() }
        }
    }
}
