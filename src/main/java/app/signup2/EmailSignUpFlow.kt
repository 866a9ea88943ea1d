package app.signup2

import channel.SignChannel
import com.meltatec.arch.user.entity.User
import com.garlatec.android.R
import app.navigation.DialogEffect

/**
 * 이메일 회원가입 플로우입니다.
 */
internal suspend fun emailSignUpFlow(viewModel: SignUpViewModel) {
    viewModel.emit(DialogEffect.ShowLoadingEvent(messageRes = R.string.sign_up_title))

    // Name comes from the UI text state. A missing verified phone is sent as an empty string.
    // Email notifications are always requested; SMS and event consent follow the marketing box.
    val agreements = viewModel.licenseAgreementModel.licenseAgreementStateFlow.value
    val user = viewModel.signUpEmailUseCase.execute(
        email = viewModel.emailPasswordModel.email,
        password = viewModel.emailPasswordModel.password,
        name = viewModel.uiStateFlow.value.text,
        phone = viewModel.verifiedPhoneNumber.orEmpty(),
        receiveEmail = true,
        receiveSms = agreements.marketingAccepted,
        eventAgree = agreements.marketingAccepted,
        recommender = null,
        privacyOk = agreements.privacyAccepted,
    ) as User
    viewModel.screenContext.retainedState.setUser(user)

    // The channel is fixed to EMAIL here. The sign-in flow logs the view model's channel instead.
    viewModel.logSignUpComplete(SignChannel.EMAIL, user)
    viewModel.showSignUpSuccess()
}
