package app.signup2

import com.garlatec.android.R
import activity.ActivityResultHandler
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.faq.link.FaqLinkHandler
import app.intent.action.IntentAction
import com.meltatec.feature.ably.viewmodel.usecase.ContactUsVerificationHandler
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import app.navigation.UiEvent
import channel.SignChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel
import verification.EmailVerificationParams
import verification.MaskableEmail

class AccountInfoViewModel(
    val authProvider: ActivityResultHandler,
    val goToContactUs: FaqLinkHandler,
    val goToSignAuthentication: ContactUsVerificationHandler,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    /**
     * Null when nothing is saved under ACCOUNT_INFO_PARAMS.
     */
    val accountInfoParams = screenContext.handle.get<AccountInfoNavigationParams>("ACCOUNT_INFO_PARAMS")

    /**
     * The registered member's sign-in channels and email (masked until the member authenticates);
     * null without params or member.
     */
    private val mutableUiState: MutableStateFlow<AccountInfoUiState?> by lazy {
        MutableStateFlow(
            accountInfoParams?.let { params ->
                AccountInfoUiState(
                    params.registeredMember.channels.map { SignChannel.fromValue(it) },
                    MaskableEmail(params.registeredMember.email, params.verifiedPhone),
                )
            },
        )
    }
    val uiState: StateFlow<AccountInfoUiState?> get() = mutableUiState

    init {
        // Missing params mean invalid access, so a toast and a null result are emitted.
        // Construction still completes with accountInfoParams null.
        if (accountInfoParams == null) {
            emit(UiEvent.ToastEffect(messageRes = R.string.invalid_access))
            emit(ResultEvent(null))
        }
    }

    /** Tracked before the dialog; sign-in opens only when the member confirms. */
    fun onClickLogin(channel: SignChannel) {
        screenContext.tracker.track(AnalyticsEvent.CLICK_EXISTED_ACCOUNT, params = mapOf(AnalyticsParam.ACCOUNT_TYPE.withValue(channel.name)))
        screenContext.launch { AccountInfoGoToLoginLambda(this@AccountInfoViewModel)() }
    }

    /** Nothing in the app names the screen behind the find-password row (no action, link or handler): the click does nothing. */
    fun onClickFindPassword() = Unit

    /** Goes on to the email verification of this member. */
    fun onClickEmailVerify() {
        val params = accountInfoParams ?: return
        val email = uiState.value?.email ?: return
        emit(
            NavigationRequest(
                IntentAction.EmailVerification.toString(),
                extras = mapOf("params" to EmailVerificationParams(params.registeredMember, params.signChannel, params.authContext, email)),
            ),
        )
    }

    /** The sign-in trouble FAQ, opened from the screen. */
    fun onClickFAQ() {
        goToContactUs.openLink("help/faq/5?title=FAQ&inquiry=true", mapOf(AnalyticsParam.POSITION.withValue("SCREEN")))
    }

    /** Reveals the member's full email after authentication; a timed-out authentication closes the screen. */
    fun onClickFindFullId() {
        val params = accountInfoParams ?: return
        val authContext = params.authContext ?: return
        goToSignAuthentication.revealIdAfterAuth(
            authContext = authContext,
            registeredEmail = params.registeredMember.email,
            latestOrderSno = params.registeredMember.latestOrderSno,
            onComplete = { email ->
                emit(UiEvent.ToastEffect(messageRes = R.string.authentication_success))
                mutableUiState.update { it?.copy(email = MaskableEmail(email, params.verifiedPhone, isMasked = false)) }
            },
            onTimeout = CloseScreenReference(this),
        )
    }
}
