package app.signup2

import channel.SignChannel
import com.garlatec.android.R
import date.DateFormatter
import app.navigation.DialogEffect

/**
 * 이메일 회원가입 플로우입니다.
 */
internal suspend fun emailSignUpFlow(viewModel: SignUpViewModel) {
    viewModel.emit(DialogEffect.ShowLoadingEvent(titleStringRes = R.string.sign_up_title))

    // Name comes from the UI text state. A missing verified phone is sent as an empty string.
    // Notifications are always requested, and both consents follow one checkbox.
    val user = viewModel.signUpEmailUseCase.execute(
        email = viewModel.emailPasswordModel.getEmail(),
        password = viewModel.emailPasswordModel.getPassword(),
        name = viewModel.uiStateFlow.state.value.text,
        verifiedPhoneNumber = viewModel.verifiedPhoneNumber.orEmpty(),
        receiveNotification = true,
        personalInfoAgreement = viewModel.licenseAgreementModel.agreement.state.value.isChecked,
        isMarketingConsent = viewModel.licenseAgreementModel.agreement.state.value.isChecked,
        birthday = viewModel.birthDateState.value?.let { DateFormatter.format(it) },
        isPhoneOccupying = viewModel.isOccupyingMobile
    )
    viewModel.screenContext.retainedState.setUser(user)

    // The channel is fixed to EMAIL here. The sign-in flow logs the view model's channel instead.
    viewModel.logSignUpComplete(SignChannel.EMAIL, user)
    viewModel.showSignUpSuccess()
}
