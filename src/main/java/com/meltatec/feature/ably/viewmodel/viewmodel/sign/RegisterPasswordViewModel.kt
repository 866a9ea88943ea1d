/*
 * Lets a member who already has an account register a password, using RegisterParams read from the
 * saved state. The params seed the email shown in uiState and the channel list used for analytics,
 * and if they are missing the screen shows a toast and finishes. onClickChange sends the model's
 * email and password with the verification token, tracks the outcome, and on success confirms
 * through a dialog before requesting sign-in. Failures become an error toast whose handleError
 * callback takes over codes 20, 22 and 23; resending verification replaces uiState with the email
 * it returns.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.sign

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.ToastEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.safeLaunch
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.model.EmailInput
import com.meltatec.feature.ably.viewmodel.usecase.ContactUsNavigator
import com.meltatec.feature.ably.viewmodel.usecase.GoToSignAuthenticationUseCase
import channel.SignChannel as ChannelType
import com.meltatec.feature.auth.domain.repository.VerificationRepository
import com.meltatec.feature.auth.viewmodel.item.EmailPasswordModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class RegisterPasswordViewModel(
    handle: SavedStateHandle,
    private val goToSignAuthentication: GoToSignAuthenticationUseCase,
    private val goToContactUs: ContactUsNavigator,
    val emailPasswordModel: EmailPasswordModel,
    private val verificationRepository: VerificationRepository,
    private val resourceProvider: ResourceProvider,
    screenContext: ScreenContext
) : BaseViewModel(screenContext) {

    /**
     * Null when the key is absent; every action that needs the params returns early in that case.
     */
    private val registerParams = handle.get<RegisterParams>("REGISTER_PASSWORD_PARAMS")

    /**
     * Starts with an empty email when no params were passed, so the state is never null.
     */
    private val _uiState = MutableStateFlow<EmailInput>(EmailInput(registerParams?.registeredMember?.email ?: ""))
    val uiState = _uiState.asStateFlow()

    /**
     * Lazy, so channels are mapped on first access; an empty list when params or channels are
     * missing.
     */
    val channels by lazy {
        registerParams?.registeredMember?.channels?.map { ChannelType.from(it) } ?: emptyList()
    }

    init {
        // Sending the toast and finish effects does not stop construction; the remaining members
        // still initialise with null params.
        if (registerParams == null) {
            Timber.d("registeredMember is null")
            sendAction(ToastEffect.Message(MessageIds.errorInvalidAccess))
            sendAction(FinishEffect())
        }
    }

    /**
     * Rebuilt on each access; channels named A and B give an account type value of "A,B".
     */
    private val analyticsParams
        get() = mapOf(
            AnalyticsParam.ACCOUNT_TYPE.of(
                channels.joinToString(",") {
                    it.name
                }
            )
        )

    fun getLogParams() = analyticsParams

    private fun finish() {
        sendAction(FinishEffect(emptyMap()))
    }

    fun onClickHelp() {
        // Sellers pass 55L as the first navigate argument, everyone else passes null.
        val isSeller = uiState.value.isSeller
        goToContactUs.navigate(
            if (isSeller) 55L else null,
            analyticsParams = mapOf(AnalyticsParam.POSITION.of("SCREEN"))
        )
    }

    fun onClickResendVerification() {
        val registerParams = registerParams ?: return
        // finish is passed by reference as the last argument, and the email callback refreshes the
        // state after authentication.
        goToSignAuthentication.execute(
            registerParams.authContext,
            registerParams.registeredMember.latestOrderSno,
            { email ->
                sendAction(ToastEffect.Message(MessageIds.messageAuthenticationComplete))
                // Replaces the whole state rather than copying it, so every field other than the
                // email comes from this constructor call.
                _uiState.value = EmailInput(email, false)
            },
            ::finish
        )
    }

    fun onClickLogin() {
        analytics.track(
            AnalyticsEvent.CLICK_EXISTED_ACCOUNT,
            params = analyticsParams
        )
        // showDialog suspends until the user answers; sign-in is requested only on the positive
        // button.
        screenContext.launch {
            val result = showDialog(
                DialogEffects.DialogEffect(
                    messageId = MessageIds.messageLoginWithExistingAccount,
                    positiveMessageId = MessageIds.buttonConfirm,
                    negativeMessageId = MessageIds.buttonCancel
                )
            )
            if (result) {
                sendAction(GlobalEffect("com.meltatec.intent.action.SIGN_IN"))
            }
        }
    }

    /**
     * The dialog has only a confirm button, and the screen finishes only when the result is true.
     */
    private fun handlePhoneVerificationTimeout() {
        screenContext.launch {
            val result = showDialog(
                DialogEffects.DialogEffect(
                    messageId = MessageIds.messageVerificationTimeout,
                    positiveMessageId = MessageIds.buttonConfirm
                )
            )
            if (result) {
                sendAction(FinishEffect(emptyMap()))
            }
        }
    }

    // Returns true when the error code is handled by this screen
    private fun handleError(code: String?, message: String): Boolean {
        // A null code gives null and falls to false, leaving the error to the toast's default
        // handling; for example "22" maps to the restricted-account branch.
        val isHandled = when (code?.toInt()) {
            20 -> {
                handlePhoneVerificationTimeout()
                true
            }
            22 -> {
                // Marks the form invalid with a local message, then shows the server message in a
                // dialog without waiting for an answer.
                emailPasswordModel.updateErrorMessage(resourceProvider.getString(MessageIds.errorRestrictedAccount))
                emailPasswordModel.updateValid(false)
                screenContext.sendAction(
                    DialogEffects.DialogEffect(
                        message = message,
                        positiveMessageId = MessageIds.buttonConfirm
                    )
                )
                true
            }
            23 -> {
                emailPasswordModel.updateErrorMessage(resourceProvider.getString(MessageIds.errorRestrictedAccount))
                emailPasswordModel.updateValid(false)
                // Unlike code 22, this waits for the user's choice and opens contact us only on
                // the positive button.
                screenContext.launch {
                    val result = screenContext.showDialog(
                        DialogEffects.DialogEffect(
                            message = message,
                            positiveMessageId = MessageIds.buttonContactUs,
                            negativeMessageId = MessageIds.buttonCancel
                        )
                    )
                    if (result) {
                        goToContactUs.navigate(
                            analyticsParams = mapOf(
                                AnalyticsParam.POSITION.of("DIALOG")
                            )
                        )
                    }
                }
                true
            }
            else -> false
        }
        return isHandled
    }

    fun onClickChange() {
        val registerParams = registerParams ?: return
        // Email and password are read before launching, so the request uses the values present at
        // the moment of the click.
        val username = emailPasswordModel.email
        val password = emailPasswordModel.password

        // Success tracking and the dialog run only if registerPassword returns without throwing;
        // otherwise exceptionBlock tracks a failure and hands the error to ToastEffect.Error with
        // errorDefault as fallback and handleError for known codes.
        screenContext.safeLaunch(
            coroutineBlock = {
                verificationRepository.registerPassword(
                    registerParams.authContext,
                    username,
                    password,
                    registerParams.verificationToken
                )

                analytics.track(
                    AnalyticsEvent.CLICK_REGISTER_PASSWORD,
                    params = analyticsParams.plus(AnalyticsParam.IS_SUCCESS.of(true))
                )

                val result = showDialog(
                    DialogEffects.DialogEffect(
                        messageId = MessageIds.messagePasswordRegistered,
                        positiveMessageId = MessageIds.buttonConfirm,
                        cancelable = false
                    )
                )
                if (result) {
                    // The dialog is not cancelable, so the user must answer it before sign-in can
                    // be requested.
                    sendAction(GlobalEffect("com.meltatec.intent.action.SIGN_IN"))
                }
            },
            exceptionBlock = {
                analytics.track(
                    AnalyticsEvent.CLICK_REGISTER_PASSWORD,
                    params = analyticsParams.plus(AnalyticsParam.IS_SUCCESS.of(false))
                )
                sendAction(
                    ToastEffect.Error(it, MessageIds.errorDefault, ::handleError)
                )
            }
        )
    }
}
