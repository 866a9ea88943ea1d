/*
 * Drives an account-information screen from the AccountInfoParams passed in through the
 * SavedStateHandle. It maps the params' member into an observable AccountInfoState and routes
 * clicks to the contact, authentication, sign-in and sign-up flows. If the params are missing,
 * construction queues an error toast followed by a finish. UI work goes out as effects through
 * sendAction and executeAction. The only state changed later is the email, which is replaced after
 * an authentication submit succeeds.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.sign

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.effect.global.DialogEffect
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.StartActivityEffect
import com.meltatec.arch.presentation.effect.global.ToastEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.model.EmailInput
import com.meltatec.feature.ably.viewmodel.usecase.ContactUsNavigator
import com.meltatec.feature.ably.viewmodel.usecase.GoToCreateNewAccountUseCase
import com.meltatec.feature.ably.viewmodel.usecase.GoToSignAuthenticationUseCase
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import channel.SignChannel as ChannelType
import com.meltatec.feature.auth.domain.provider.AuthProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AblyAccountInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val authProvider: AuthProvider,
    private val goToContactUs: ContactUsNavigator,
    private val goToSignAuthentication: GoToSignAuthenticationUseCase,
    private val goToCreateNewAccountUseCase: GoToCreateNewAccountUseCase,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * Read once at construction under the "ACCOUNT_INFO_PARAMS" key; null when the caller supplied
     * nothing, which init answers by closing the screen.
     */
    private val accountInfoParams: AccountInfoParams? =
        savedStateHandle["ACCOUNT_INFO_PARAMS"]

    /**
     * The mapping runs on first access, not at construction; the flow holds null when params are
     * missing, so collectors must accept a null state.
     */
    private val accountInfoStateLazy = lazy {
        MutableStateFlow(accountInfoParams?.member?.mapToAccountInfoState())
    }
    private val accountInfoStateFlowLazy = lazy { mutableAccountInfoState.asStateFlow() }
    /**
     * True only when the params carry a verified phone number, the same field onClickCreateAccount
     * requires before it does anything.
     */
    private val isNotMyAccountLazy = lazy {
        accountInfoParams?.verifiedPhoneNumber != null
    }

    private val mutableAccountInfoState: MutableStateFlow<AccountInfoState?> by accountInfoStateLazy
    val accountInfoState: StateFlow<AccountInfoState?> by accountInfoStateFlowLazy
    val isNotMyAccount by isNotMyAccountLazy

    /**
     * Rebuilt on every read; the channel entry is null when either the params or their channel is
     * missing.
     */
    val analyticsParams: Map<String, Any?>
        get() = mapOf(
            AnalyticsParam.IS_DISPLAY_NOT_MY_ACCOUNT.toParam(isNotMyAccount),
            AnalyticsParam.CHANNEL_FROM.toParam(accountInfoParams?.channel?.name)
        )

    /**
     * The toast is queued before the finish so the message is sent ahead of closing; the later
     * handlers still return early on null params instead of relying on this.
     */
    init {
        if (accountInfoParams == null) {
            sendAction(ToastEffect.Message(MessageIds.errorToast))
            sendAction(FinishEffect())
        }
    }

    /**
     * Each raw channel goes through ChannelType.from and keeps its order, so a member with two
     * channels yields a two-element list; the email is wrapped in EmailInput.
     */
    private fun RegisteredMember.mapToAccountInfoState(): AccountInfoState {
        val channels = channels.map { ChannelType.from(it) }
        val email = EmailInput(email)
        return AccountInfoState(channels, email)
    }

    /**
     * The clicked position is the only analytics parameter forwarded.
     */
    fun onPositionClicked(position: String) {
        goToContactUs.navigate(analyticsParams = mapOf(AnalyticsParam.POSITION.toParam(position)))
    }

    fun onClickAuthenticate() {
        // With no params or no authContext the click is ignored silently.
        val params = accountInfoParams ?: return
        val authContext = params.authContext ?: return
        // A successful submit shows a toast and replaces the stored email, while a non-member
        // result closes this screen.
        goToSignAuthentication.execute(
            authContext = authContext,
            latestOrderSno = params.member.latestOrderSno,
            onSubmitSuccess = { email ->
                sendAction(ToastEffect.Message(MessageIds.emailSubmittedToast))
                updateEmail(email)
            },
            onNonMemberUser = ::finish
        )
    }

    fun onClickExistingAccount(channels: List<ChannelType>) {
        // Names are joined with commas: a list holding only EMAIL gives "EMAIL", and an empty list
        // gives an empty string.
        val params = mapOf(
            AnalyticsParam.ACCOUNT_TYPE.toParam(
                channels.joinToString(
                    separator = ",",
                    transform = { it.name }
                )
            )
        )
        tracker.logEvent(AnalyticsEvent.CLICK_EXISTED_ACCOUNT, params = params)

        scope.launch {
            // Suspends until the alert is answered; only a true result continues to sign-in.
            val result = executeAction(
                DialogEffect.Alert(
                    message = MessageIds.signInDialogMessage,
                    positiveMessage = MessageIds.signInDialogPositive,
                    negativeMessage = MessageIds.signInDialogNegative,
                )
            )
            if (result) {
                // The finish effect is queued before the sign-in activity start.
                finish()
                sendAction(StartActivityEffect("com.meltatec.intent.action.SIGN_IN"))
            }
        }
    }

    fun onClickCreateAccount(activity: Activity) {
        val params = accountInfoParams ?: return
        // Without a verified phone number the click does nothing, the same case where
        // isNotMyAccount is false.
        val verifiedPhoneNumber = params.verifiedPhoneNumber ?: return

        // The use case picks the sign-up channel starting from params.channel and hands it back
        // through the callback.
        goToCreateNewAccountUseCase.execute(params.channel) { signChannel ->
            goToSignUp(
                channel = signChannel,
                activity = activity,
                verifiedPhoneNumber = verifiedPhoneNumber,
                skipEmailOnSignChannel = params.skipEmail,
                skipOtherInfoOnSignChannel = params.skipOtherInfo
            )
        }
    }

    private fun updateEmail(newEmail: String) {
        mutableAccountInfoState.update {
            // A null state stays null; otherwise only the email is replaced, built with false as
            // EmailInput's second argument.
            it?.copy(email = EmailInput(newEmail, false))
        }
    }

    private fun goToSignUp(
        channel: ChannelType,
        activity: Activity,
        verifiedPhoneNumber: String,
        skipEmailOnSignChannel: Boolean,
        skipOtherInfoOnSignChannel: Boolean
    ) {
        // The email channel needs no access token and passes no skip flags.
        if (channel == ChannelType.EMAIL) {
            sendAction(
                StartActivityEffect(
                    "com.meltatec.intent.action.SIGN_UP",
                    extras = mapOf(
                        "signChannel" to channel,
                        "verified_phone_number" to verifiedPhoneNumber,
                        "is_occupying_mobile" to true,
                    ),
                    resultCallback = { result ->
                        if (result?.resultCode == Activity.RESULT_OK) {
                            // Closes this screen only on RESULT_OK; a cancelled or null result
                            // leaves it open.
                            finish()
                        }
                    }
                )
            )
        } else {
            scope.launch {
                // Suspends for the provider login before sign-up opens; the returned token is
                // passed in the extras.
                val accessToken = authProvider.authenticate(channel, activity)
                val extras = mapOf(
                    "signChannel" to channel,
                    "accessToken" to accessToken,
                    "KEY_SKIP_EMAIL_ON_SIGN_CHANNEL" to skipEmailOnSignChannel,
                    "KEY_SKIP_OTHERINFO_ON_SIGN_CHANNEL" to skipOtherInfoOnSignChannel,
                    "verified_phone_number" to verifiedPhoneNumber,
                    "is_occupying_mobile" to true,
                )
                sendAction(
                    StartActivityEffect(
                        "com.meltatec.intent.action.SIGN_UP",
                        extras = extras,
                        resultCallback = { result ->
                            if (result?.resultCode == Activity.RESULT_OK) {
                                finish()
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * Sends a FinishEffect carrying an empty map.
     */
    private fun finish() {
        sendAction(FinishEffect(emptyMap()))
    }
}
