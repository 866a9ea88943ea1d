package app.signup2

import android.app.Activity
import channel.SignChannel
import com.garlatec.android.R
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
    viewModel.emit(DialogEffect.ShowLoadingEvent(messageRes = R.string.login))

    // When no token is stored, the empty case is logged and a fresh token is requested from the
    // auth provider for this channel.
    var accessToken = viewModel.accessToken
    if (accessToken.isEmpty()) {
        ErrorLogger.log("token is empty")
        accessToken = viewModel.authProvider.runInActivity(signChannel, activity).orEmpty()
    }

    // Email is sent as null when the channel skips it. The required consents go as the policy
    // flag; both notification flags take the marketing checkbox.
    val agreements = viewModel.licenseAgreementModel.licenseAgreementStateFlow.value
    val user = viewModel.signInOrUpChannelUseCase.loadHome(
        authVendor = signChannel,
        redirectUrl = accessToken,
        idToken = if (viewModel.skipEmailOnSignChannel) null else viewModel.emailPasswordModel.email,
        accessToken = null,
        optIn = agreements.isRequiredAccepted,
        notificationNotification = agreements.marketingAccepted,
        pushNotification = agreements.marketingAccepted,
    )!!
    // The user is stored in retained state before completion is logged and the success screen is
    // shown.
    viewModel.screenContext.retainedState.setUser(user)

    viewModel.logSignUpComplete(viewModel.signChannel, user)
    viewModel.showSignUpSuccess()
}
