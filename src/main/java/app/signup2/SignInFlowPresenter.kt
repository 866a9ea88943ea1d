/*
 * Runs the sign-in screen's social and email entry points. handleSocialSignIn gets a channel
 * token, asks the account repository for the member's AuthState and branches to terms agreement,
 * account info, sign-up or sign-in. Failures go to handleSignInError, which may reopen sign-up
 * with channel-dependent skip flags. Sign-up goes through phone verification, except for
 * SignChannel.APPLE, which opens the sign-up screen directly. Completion loads the User, sets it
 * on the tracker, then emits the loading dialog's dismissal and a completion effect as one
 * EffectBatch.
 */
package app.signup2

import action.ActionStyle
import activity.ActivityResultHandler
import analytics.AnalyticsEvent as TrackingEvent
import analytics.AnalyticsParam as TrackingProperty
import android.view.View
import channel.SignChannel
import com.meltatec.arch.user.entity.User
import com.garlatec.android.R
import app.account.AccountRepository
import app.auth2.HomeLoader
import app.coroutine.launchWithHandler
import app.media.ActivityFinder
import app.navigation.DialogEffect
import app.navigation.DialogEvent
import app.navigation.EffectBatch
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import app.navigation.UiEvent
import app.effect3.Effect2
import app.repository.SettingsRepository
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel
import auth.AuthContext
import auth.AuthState
import auth.verification.VerificationParams

class SignInFlowPresenter(
    val signInOrUpChannelUseCase: HomeLoader,
    val authProvider: ActivityResultHandler,
    val configRepository: SettingsRepository,
    val tokenRepository: AccountRepository,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    /**
     * 소셜 로그인 버튼 클릭 처리
     */
    fun handleSocialSignIn(view: View, signChannel: SignChannel) {
        // Tracked before the activity lookup and the coroutine, so the click is counted even when
        // sign-in fails at once.
        screenContext.tracker.trackEvent(
            event = "CLICK_SOCIAL_ACCOUNT",
            params = mapOf(TrackingProperty.ACCOUNT_TYPE.pairWith(signChannel.name))
        )

        // This !! throws outside launchWithHandler's block, so onError does not see a missing
        // activity.
        val activity = ActivityFinder.findActivity(view)!!
        // Declared outside the block so onError can pass it on; it stays empty when runInActivity
        // fails, and a null token also becomes empty through orEmpty.
        var accessToken = ""

        // The loading dialog is shown first, and each branch below emits
        // DialogEffect.DismissAction, either alone or inside a batch, before it moves on.
        screenContext.launchWithHandler(
            block = {
                emit(DialogEffect.ShowLoadingEvent(messageRes = R.string.login))
                accessToken = authProvider.runInActivity(signChannel, activity).orEmpty()
                screenContext.tracker.trackEvent(
                    TrackingEvent.COMPLETE_GET_SOCIAL_TOKEN,
                    params = mapOf(TrackingProperty.ACCOUNT_TYPE.pairWith(signChannel.name))
                )
                val registration = tokenRepository.changeProfile(signChannel, accessToken) as AuthState

                when (registration) {
                    is AuthState.TermsAgreedNewMember -> {
                        // routeAfterVerification picks sign-up or sign-in from the member's input
                        // field flags, not from the state type.
                        routeAfterVerification(registration, signChannel, accessToken)
                    }
                    is AuthState.NeedTermsAgreement -> {
                        // 약관 동의 페이지 이동
                        emit(DialogEffect.DismissAction())
                        // The terms component gets the channel and token. Only a result whose
                        // "termsAgreed" equals true finishes sign-up as a new member (skipEmail =
                        // true); any other result does nothing here.
                        emit(
                            DialogEvent.ComponentActionSkinInfo(
                                action = ActionStyle.TERMS_AGREEMENT,
                                args = mapOf(
                                    "signChannel" to signChannel,
                                    "accessToken" to accessToken
                                ),
                                onResult = { result ->
                                    if (result["termsAgreed"] == true) {
                                        // onResult is not a suspend callback, so
                                        // completeChannelAuth needs its own coroutine on
                                        // screenContext.
                                        screenContext.launch { completeChannelAuth(signChannel, accessToken, true) }
                                    }
                                }
                            )
                        )
                    }
                    is AuthState.RegisteredOtherChannel -> {
                        val registeredMember = registration.registeredMember
                        emit(DialogEffect.DismissAction())
                        // A member registered through another channel is sent to the account info
                        // screen with that member and the channel used now, and
                        // BackNavigationListener is the callback.
                        emit(
                            NavigationRequest(
                                "com.meltatec.intent.action.ACCOUNT_INFO",
                                extras = mapOf(
                                    "ACCOUNT_INFO_PARAMS" to AccountInfoNavigationParams(
                                        registeredMember,
                                        signChannel
                                    )
                                ),
                                callback = BackNavigationListener(this@SignInFlowPresenter)
                            )
                        )
                    }
                    is AuthState.NewMember -> completeChannelAuth(signChannel, accessToken, true)
                    // NewMember passes skipEmail = true and ends in completeSignUp; SignIn passes
                    // false and ends in completeSignIn.
                    AuthState.SignIn -> completeChannelAuth(signChannel, accessToken, false)
                }
            },
            // A failed channel sign-in closes the loading dialog and shows the login error (a
            // cancelled one shows none); the error's code may lead on to sign-up instead. The
            // token is read when the dialog answers.
            onError = { throwable ->
                emit(
                    EffectBatch(
                        DialogEffect.DismissAction(),
                        UiEvent.ErrorDialogEvent(
                            throwable,
                            R.string.fail_to_login,
                            onResult = { code, _, _ -> handleSignInError(code, signChannel, accessToken) }
                        )
                    )
                )
            }
        )
    }

    /**
     * The channel sign-in's error codes: 4 (Kakao: the phone number is taken, other channels:
     * sign-up), 9 and 8 open sign-up with the skip flags of their channel. True when handled; a
     * code that is not a number throws. Other codes sign out of the channel and stay unhandled.
     */
    private fun handleSignInError(code: String?, signChannel: SignChannel, accessToken: String): Boolean {
        // Example: code "9" from SignChannel.APPLE calls openSignUp with (true, true, false),
        // which opens the sign-up screen directly. Code "9" from SignChannel.KAKAO gives (false,
        // true, false) and goes to verification with both Social flags false.
        return when (code?.toInt()) {
            null -> false
            4 -> {
                if (signChannel == SignChannel.KAKAO) {
                    // The dialog suspends, so it runs in a new coroutine and true is returned at
                    // once.
                    screenContext.launch { showConflictPhoneDialog() }
                } else {
                    openSignUp(signChannel, accessToken, true, false, false)
                }
                true
            }
            9 -> {
                openSignUp(
                    signChannel, accessToken, signChannel == SignChannel.APPLE,
                    signChannel == SignChannel.KAKAO || signChannel == SignChannel.APPLE, false
                )
                true
            }
            8 -> {
                // With SignChannel.KAKAO this is (false, true, true), so verification gets
                // skipOtherInfo = true; any other channel passes all three flags as false.
                openSignUp(signChannel, accessToken, false, signChannel == SignChannel.KAKAO, signChannel == SignChannel.KAKAO)
                true
            }
            else -> {
                // runFlow is launched without waiting, so false is returned before it finishes.
                screenContext.launch { authProvider.runFlow(signChannel) }
                false
            }
        }
    }

    /** The phone number is another account's: a confirmed dialog opens the ID recovery page. */
    private suspend fun showConflictPhoneDialog() {
        // Suspends until the dialog answers with a Boolean; the cancel label comes from
        // negativeTextRes.
        val confirmed = screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
            DialogEvent.DialogParams(messageRes = R.string.fail_to_conflict_phone_number, negativeTextRes = R.string.cancel)
        )
        if (!confirmed) return
        // Opens the web screen with its title bar hidden, on the relative path "recovery?tab=id".
        emit(
            NavigationRequest(
                action = "com.meltatec.intent.action.WEB",
                extras = mapOf("title_bar" to false, "url" to "recovery?tab=id")
            )
        )
    }

    suspend fun routeAfterVerification(
        state: AuthState.TermsAgreedNewMember,
        signChannel: SignChannel,
        accessToken: String
    ) {
        // The result is cast to User, so any other type throws before the tracker is set.
        val userData = signInOrUpChannelUseCase.loadHome(signChannel, accessToken, null, null, optIn = false) as User
        screenContext.tracker.setUser(userData)

        // 입력 정보 중 하나라도 없으면 회원가입 완료 처리
        val shouldCompleteSignUp = state.inputFieldData?.run {
            // A null inputFieldData falls to false through the elvis, so that member is completed
            // as a sign-in; a single false flag, such as isEmailExists, is enough for sign-up.
            !isBirthdateExists || !isGenderExists || !isEmailExists || !isPhoneNumberExists
        } ?: false
        // completeSignUp and completeSignIn do their tracking while this array is built, so those
        // events are sent before the batch is emitted; dismissal comes first in the batch.
        val actions = arrayOf<Effect2>(
            DialogEffect.DismissAction(),
            if (shouldCompleteSignUp) {
                completeSignUp(signChannel, userData)
            } else {
                completeSignIn(signChannel, userData)
            }
        )
        emit(EffectBatch(*actions))
    }

    /**
     * skipEmail chooses both the opt-in and the path. True sends optIn = false and completes as
     * sign-up; false sends optIn = true and completes as sign-in.
     */
    suspend fun completeChannelAuth(
        signChannel: SignChannel,
        accessToken: String,
        skipEmail: Boolean
    ) {
        val userData = signInOrUpChannelUseCase.loadHome(signChannel, accessToken, null, null, optIn = !skipEmail, providerId = null) as User
        screenContext.tracker.setUser(userData)

        val actions = arrayOf<Effect2>(
            DialogEffect.DismissAction(),
            if (skipEmail) {
                completeSignUp(signChannel, userData)
            } else {
                completeSignIn(signChannel, userData)
            }
        )
        emit(EffectBatch(*actions))
    }

    /**
     * Email sign-up starts with the phone verification (VerificationParams.Email), which then
     * opens the sign-up form.
     */
    fun onClickSignUpByEmail() {
        openSignVerification(VerificationParams.Email)
    }

    /**
     * Every verification request is tagged AuthContext.SIGN_UP, whether the email path or
     * openSignUp calls it.
     */
    internal fun openSignVerification(params: VerificationParams) {
        val navAction =
            NavigationRequest(
                "com.meltatec.intent.action.SIGN_VERIFICATION",
                extras = mapOf(
                    "SIGN_VERIFICATION_PARAMS" to params,
                    "auth_context" to AuthContext.SIGN_UP
                ),
                callback = BackNavigationListener(this)
            )
        emit(navAction)
    }

    /**
     * Only SignChannel.APPLE gets the sign-up screen directly, with all three flags and the token.
     * Other channels get VerificationParams.Social, which carries the email and other-info flags
     * but not skipPhoneOnSocial.
     */
    fun openSignUp(
        signChannel: SignChannel,
        accessToken: String,
        skipEmailOnSingChannel: Boolean,
        skipPhoneOnSocial: Boolean,
        skipOtherInfoOnSingChannel: Boolean
    ) {
        when (signChannel) {
            SignChannel.APPLE -> {
                // The callback here is ExitResultListener, not BackNavigationListener as on the
                // verification route.
                val navAction =
                    NavigationRequest(
                        "com.meltatec.intent.action.SIGN_UP",
                        extras = mapOf(
                            "signChannel" to signChannel,
                            "KEY_SKIP_EMAIL_ON_SIGN_CHANNEL" to skipEmailOnSingChannel,
                            "KEY_SKIP_PHONE_ON_SOCIAL" to skipPhoneOnSocial,
                            "KEY_SKIP_OTHERINFO_ON_SIGN_CHANNEL" to skipOtherInfoOnSingChannel,
                            "accessToken" to accessToken
                        ),
                        callback = ExitResultListener(this)
                    )
                emit(navAction)
            }
            else -> {
                openSignVerification(
                    VerificationParams.Social(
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
     * Tracks the sign-up for every channel, then picks the effect. Only a SignChannel.KAKAO user
     * without an age goes on to the sign-up complete screen, with FinishResultListener as
     * callback; every other user gets an empty ResultEvent.
     */
    fun completeSignUp(signChannel: SignChannel, userData: User): Effect2 {
        screenContext.tracker.trackEvent(
            event = "COMPLETE_SIGN_UP",
            flags = 47,
            params = mapOf(TrackingProperty.ACCOUNT_TYPE.pairWith(signChannel.name)),
        )

        return when (signChannel) {
            SignChannel.KAKAO -> {
                // With an age, a second event (flags 64) carries the channel name as action and
                // the age as label.
                if (userData.age != null) {
                    screenContext.tracker.trackEvent(
                        event = "airbridge.user.signup",
                        flags = 64,
                        params = mapOf(
                            "airbridge.action" to signChannel.name,
                            "airbridge.label" to userData.age?.toString()
                        )
                    )
                    ResultEvent(emptyMap())
                } else {
                    NavigationRequest(
                        "com.meltatec.intent.action.SIGN_UP_COMPLETE",
                        callback = FinishResultListener(this)
                    )
                }
            }
            else -> {
                ResultEvent(emptyMap())
            }
        }
    }

    /**
     * Tracks two sign-in events; the second has flags 64 and the age as label, which is null when
     * the user has none. The empty ResultEvent returned is the completion effect for the caller's
     * batch.
     */
    fun completeSignIn(signInChannel: SignChannel, userData: User): ResultEvent {
        // Clears the onboarding flag (as the compiled RefreshLambda does); not awaited, so the finish action is returned first.
        screenContext.launch { configRepository.setFlag(false) }
        screenContext.tracker.trackEvent(
            event = "COMPLETE_SIGN_IN",
            params = mapOf(TrackingProperty.ACCOUNT_TYPE.pairWith(signInChannel.name))
        )
        screenContext.tracker.trackEvent(
            event = "airbridge.user.signin",
            flags = 64,
            params = mapOf(
                "airbridge.action" to signInChannel.name,
                "airbridge.label" to userData.age?.toString()
            )
        )
        return ResultEvent(emptyMap())
    }
}
