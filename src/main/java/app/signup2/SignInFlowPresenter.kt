package app.signup2

import action.UiAction
import analytics.AnalyticsEvent as TrackingEvent
import analytics.AnalyticsParam as TrackingProperty
import android.view.View
import channel.SignChannel
import com.meltatec.arch.user.entity.User
import com.garlatec.android.R
import config.ConfigRepository
import kotlinx.coroutines.launch
import launcher.launchWithHandler
import navigation.CompositeAction
import navigation.FinishWithResult
import navigation.IntentNavigation
import navigation.LoadingAction
import navigation.ScreenNavigation
import presentation.BasePresenter
import screen.ScreenContext
import provider.AuthProvider
import auth.AuthContext
import registration.RegistrationStatus
import screen.Screen
import token.TokenRepository
import app.constants3.findActivity
import usecase.SignInOrUpChannelUseCase
import verification.SignVerificationParams

/**
 * Drives social sign-in: gets the channel token, asks the server for the registration state, then
 * routes to terms, account info, sign-up or sign-in.
 */
class SignInFlowPresenter(
    val signInOrUpChannelUseCase: SignInOrUpChannelUseCase,
    val authProvider: AuthProvider,
    val configRepository: ConfigRepository,
    val tokenRepository: TokenRepository,
    screenContext: ScreenContext
) : BasePresenter(screenContext) {

    /**
     * 소셜 로그인 버튼 클릭 처리
     */
    fun handleSocialSignIn(view: View, signChannel: SignChannel) {
        screenContext.tracker.logEvent(
            event = "CLICK_SOCIAL_ACCOUNT",
            params = mapOf(TrackingProperty.ACCOUNT_TYPE.pairWith(signChannel.name))
        )

        // Resolved before launching because the auth provider needs the activity to show the
        // channel login.
        val activity = view.findActivity()
        // Stays empty until requestAccessToken returns; every later step reads the value set
        // inside the coroutine.
        var accessToken = ""

        screenContext.launchWithHandler(
            onLaunch = {
                sendAction(LoadingAction.Show(messageResId = R.string.login))
                accessToken = authProvider.requestAccessToken(signChannel, activity)
                screenContext.tracker.logTrackingEvent(
                    TrackingEvent.COMPLETE_GET_SOCIAL_TOKEN,
                    properties = mapOf(TrackingProperty.ACCOUNT_TYPE.pairWith(signChannel.name))
                )
                val registration = tokenRepository.checkRegistration(signChannel, accessToken)

                when (registration) {
                    is RegistrationStatus.Verified -> {
                        // The loading indicator is hidden inside routeAfterVerification, together
                        // with the final navigation.
                        routeAfterVerification(registration, signChannel, accessToken)
                    }
                    is RegistrationStatus.TermsRequired -> {
                        // 약관 동의 페이지 이동
                        sendAction(LoadingAction.Hide())
                        // Hide loading before pushing, since the terms screen replaces the flow.
                        // The token goes to both the screen and the listener so sign-up can resume
                        // after agreement.
                        sendAction(
                            ScreenNavigation.Push(
                                Screen.TERMS_AGREEMENT,
                                params = mapOf(
                                    "signChannel" to signChannel,
                                    "accessToken" to accessToken
                                ),
                                resultListener = TermsAgreementResultListener(
                                    this@SignInFlowPresenter,
                                    signChannel,
                                    accessToken
                                )
                            )
                        )
                    }
                    is RegistrationStatus.AlreadyRegistered -> {
                        // An account already exists for this member, so the account info screen is
                        // shown instead of completing auth here.
                        val registeredMember = registration.registeredMember
                        sendAction(LoadingAction.Hide())
                        sendAction(
                            IntentNavigation(
                                "com.meltatec.intent.action.ACCOUNT_INFO",
                                params = mapOf(
                                    "ACCOUNT_INFO_PARAMS" to AccountInfoNavParams(
                                        registeredMember,
                                        signChannel
                                    )
                                ),
                                resultListener = AccountInfoResultListener(this@SignInFlowPresenter)
                            )
                        )
                    }
                    is RegistrationStatus.NewMember -> completeChannelAuth(signChannel, accessToken, true)
                    // New members pass skipEmail = true and end in completeSignUp. Existing
                    // members pass false and end in completeSignIn.
                    RegistrationStatus.ExistingMember -> completeChannelAuth(signChannel, accessToken, false)
                }
            },
            onError = { _ -> }
        )
    }

    /**
     * Signs in through the use case first, then decides which completion action to send.
     */
    suspend fun routeAfterVerification(
        state: RegistrationStatus.Verified,
        signChannel: SignChannel,
        accessToken: String
    ) {
        val userData = signInOrUpChannelUseCase(signChannel, accessToken, null, null, false)
        screenContext.tracker.setUser(userData)

        // 입력 정보 중 하나라도 없으면 회원가입 완료 처리
        val shouldCompleteSignUp = state.inputFieldData?.run {
            // A null inputFieldData counts as all fields present, so it leads to sign-in.
            !isBirthdateExists || !isGenderExists || !isEmailExists || !isPhoneNumberExists
        } ?: false
        // Hide and the completion action go out as one composite so the loader ends together with
        // the navigation.
        val actions = arrayOf<UiAction>(
            LoadingAction.Hide(),
            if (shouldCompleteSignUp) {
                // Tracking events are logged here while the action is built, before it is sent.
                completeSignUp(signChannel, userData)
            } else {
                completeSignIn(signChannel, userData)
            }
        )
        sendAction(CompositeAction(actions))
    }

    suspend fun completeChannelAuth(
        signChannel: SignChannel,
        accessToken: String,
        skipEmail: Boolean
    ) {
        // The fifth argument is the inverse of skipEmail, so new members pass false.
        val userData = signInOrUpChannelUseCase(signChannel, accessToken, null, null, !skipEmail, null)
        screenContext.tracker.setUser(userData)

        val actions = arrayOf<UiAction>(
            LoadingAction.Hide(),
            if (skipEmail) {
                completeSignUp(signChannel, userData)
            } else {
                completeSignIn(signChannel, userData)
            }
        )
        sendAction(CompositeAction(actions))
    }

    /**
     * Always opens verification in the SIGN_UP context.
     */
    fun openSignVerification(params: SignVerificationParams) {
        val navAction =
            IntentNavigation(
                "com.meltatec.intent.action.SIGN_VERIFICATION",
                params = mapOf(
                    "SIGN_VERIFICATION_PARAMS" to params,
                    "auth_context" to AuthContext.SIGN_UP
                ),
                resultListener = BackNavigationListener(this)
            )
        sendAction(navAction)
    }

    fun openSignUp(
        signChannel: SignChannel,
        accessToken: String,
        skipEmailOnSingChannel: Boolean,
        skipPhoneOnSocial: Boolean,
        skipOtherInfoOnSingChannel: Boolean
    ) {
        // Apple goes straight to the sign-up screen with all skip flags. Other channels go through
        // verification first, which does not receive skipPhoneOnSocial.
        when (signChannel) {
            SignChannel.APPLE -> {
                val navAction =
                    IntentNavigation(
                        "com.meltatec.intent.action.SIGN_UP",
                        params = mapOf(
                            "signChannel" to signChannel,
                            "KEY_SKIP_EMAIL_ON_SIGN_CHANNEL" to skipEmailOnSingChannel,
                            "KEY_SKIP_PHONE_ON_SOCIAL" to skipPhoneOnSocial,
                            "KEY_SKIP_OTHERINFO_ON_SIGN_CHANNEL" to skipOtherInfoOnSingChannel,
                            "accessToken" to accessToken
                        ),
                        resultListener = ExitResultListener(this)
                    )
                sendAction(navAction)
            }
            else -> {
                openSignVerification(
                    SignVerificationParams.Channel(
                        signChannel,
                        accessToken,
                        skipEmailOnSingChannel,
                        skipOtherInfoOnSingChannel
                    )
                )
            }
        }
    }

    /**
     * Logs sign-up and returns the next action; the caller is responsible for sending it.
     */
    fun completeSignUp(signChannel: SignChannel, userData: User): UiAction {
        screenContext.tracker.logEvent(
            event = "COMPLETE_SIGN_UP",
            customAttributePropertyCode = 47,
            params = mapOf(TrackingProperty.ACCOUNT_TYPE.pairWith(signChannel.name)),
        )

        return when (signChannel) {
            SignChannel.KAKAO -> {
                // Kakao users with a known age finish at once, with the age as the label. Without
                // an age they go to the completion screen.
                if (userData.age != null) {
                    screenContext.tracker.logEvent(
                        event = "airbridge.user.signup",
                        customAttributePropertyCode = 64,
                        params = mapOf(
                            "airbridge.action" to signChannel.name,
                            "airbridge.label" to userData.age?.toString()
                        )
                    )
                    FinishWithResult(emptyMap())
                } else {
                    IntentNavigation(
                        "com.meltatec.intent.action.SIGN_UP_COMPLETE",
                        resultListener = SignUpResultContinuation(this)
                    )
                }
            }
            else -> {
                FinishWithResult(emptyMap())
            }
        }
    }

    fun completeSignIn(signInChannel: SignChannel, userData: User): FinishWithResult {
        // The config refresh is not awaited, so the finish action is returned before it completes.
        screenContext.launch { configRepository.refresh() }
        screenContext.tracker.logEvent(
            event = "COMPLETE_SIGN_IN",
            params = mapOf(TrackingProperty.ACCOUNT_TYPE.pairWith(signInChannel.name))
        )
        screenContext.tracker.logEvent(
            event = "airbridge.user.signin",
            customAttributePropertyCode = 64,
            params = mapOf(
                "airbridge.action" to signInChannel.name,
                "airbridge.label" to userData.age?.toString()
            )
        )
        // Finishes with an empty result map.
        return FinishWithResult(emptyMap())
    }
}
