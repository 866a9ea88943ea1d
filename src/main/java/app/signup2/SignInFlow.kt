package app.signup2

import android.app.Activity
import channel.SignChannel
import com.garlatec.android.R
import date.DateFormatter
import app.navigation.DialogEffect
import logging.ErrorLogger

/**
 * 일반 로그인 플로우입니다.
 */
internal suspend fun signInFlow(
    viewModel: SignUpViewModel,
    signChannel: SignChannel,
    activity: Activity,
) {
    viewModel.emit(DialogEffect.ShowLoadingEvent(titleStringRes = R.string.login))

    // When no token is stored, the empty case is logged and a fresh token is requested from the
    // auth provider for this channel.
    var accessToken = viewModel.accessToken
    if (accessToken.isEmpty()) {
        ErrorLogger.log("token is empty")
        accessToken = viewModel.authProvider.requestToken(signChannel, activity)
    }

    // Email is sent as null when the channel skips it. Marketing and personal-info consent both
    // take the same single agreement checkbox.
    val user = viewModel.signInOrUpChannelUseCase.loadHome(
        signChannel = signChannel,
        token = accessToken,
        email = if (viewModel.skipEmailOnSignChannel) null else viewModel.emailPasswordModel.getEmail(),
        phone = viewModel.verifiedPhoneNumber,
        isApple = signChannel == SignChannel.APPLE,
        birthday = viewModel.birthDateState.value?.let { DateFormatter.format(it) },
        isPhoneOccupying = viewModel.isOccupyingMobile,
        isMarketingConsent = viewModel.licenseAgreementModel.agreement.state.value.isChecked,
        isPersonalInfoConsent = viewModel.licenseAgreementModel.agreement.state.value.isChecked
    )
    // The user is stored in retained state before completion is logged and the success screen is
    // shown.
    viewModel.screenContext.retainedState.setUser(user)

    viewModel.logSignUpComplete(viewModel.signChannel, user)
    viewModel.showSignUpSuccess()
}
