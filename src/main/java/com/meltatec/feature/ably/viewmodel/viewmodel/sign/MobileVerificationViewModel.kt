/*
 * Runs a phone-number verification screen: requesting a code asks the repository to issue one, and
 * confirming sends the stored public code with the phone number back to it. A successful request
 * stores a pending key/public-code pair in verificationState, and hasPendingVerification exposes
 * whether that pair exists. onConfirmVerification does nothing until onRequestVerification has
 * stored that pair. It also compares the pending key with the key in VerificationModel before
 * confirming. Confirmation failures go to an error dialog whose callback lets handleError take
 * over certain codes with their own dialog, which can clear the state and open contact-us.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.sign

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.logEvent
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.LoadingEffects
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.tryToOperation
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.model.PendingVerification
import com.meltatec.feature.ably.viewmodel.usecase.ContactUsNavigator
import auth.AuthContext
import com.meltatec.feature.auth.domain.repository.VerificationRepository
import com.meltatec.feature.auth.viewmodel.item.VerificationModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Needs an AuthContext in the saved state. Without one, init shows a toast and finishes the
 * screen, and onConfirmVerification does nothing.
 */
class MobileVerificationViewModel(
    handle: SavedStateHandle,
    val verificationModel: VerificationModel,
    private val verificationRepository: VerificationRepository,
    private val goToContactUs: ContactUsNavigator,
    private val resourceProvider: ResourceProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * Counts confirmation calls made since the last successful code request, whether they succeed
     * or fail. Once it reaches 5, confirming only shows the blocking limit dialog until a new code
     * is requested.
     */
    private var failedAttempts = 0

    /**
     * Null until a code has been issued. clearVerificationState and dismissDialog set it back to
     * null.
     */
    private val verificationState = MutableStateFlow<PendingVerification?>(null)
    /**
     * Eager sharing keeps this flag current from creation even with no collectors. The false
     * initial value matches the null initial state.
     */
    val hasPendingVerification: StateFlow<Boolean> = verificationState
        .map {
            it != null
        }
        .stateIn(
            scope = screenContext,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    private val authContext = handle.get<AuthContext>("auth_context")

    /**
     * Both effects are sent only when the argument is missing. The screen is never left running
     * without an auth context.
     */
    init {
        if (authContext == null) {
            Timber.w("params is null")
            sendAction(GlobalEffect.ToastEffect(MessageIds.missingParams))
            sendAction(FinishEffect())
        }
    }


    fun clearVerificationState() {
        verificationState.value = null
    }

    fun onConfirmVerification() {
        authContext ?: return
        // The limit is checked before the pending state, so the limit dialog still appears after
        // the state has been cleared.
        if (failedAttempts >= 5) {
            sendAction(
                DialogEffects.DialogEffect(
                    messageId = MessageIds.verificationDialogFailedMessage,
                    okMessage = MessageIds.confirm,
                    cancelable = false,
                )
            )
            return
        }
        // With no issued code there is nothing to confirm, so the call returns silently.
        val currentState = verificationState.value ?: return

        screenContext.tryToOperation(
            operation = {
                if (currentState.key == verificationModel.key) {
                    // This loading effect is shown only in the matching-key branch. The fallback
                    // hides it again if the repository call throws.
                    sendAction(LoadingEffects.Show(message = MessageIds.verifying, blocking = true))
                    // Incremented before the network call, so an attempt that throws is still
                    // counted toward the limit of 5.
                    failedAttempts += 1

                    val member = verificationRepository.confirmVerification(
                        authContext, currentState.publicCode, verificationModel.phoneNumber
                    )

                    sendAction(LoadingEffects.Hide())

                    analyticsTracker.logEvent(
                        AnalyticsEvent.CLICK_CONFIRM_VERIFICATION,
                        params = mapOf(AnalyticsParam.IS_SUCCESS.withValue(true))
                    )

                    // The success effect carries the key from the pending state, which in this
                    // branch equals the model key.
                    sendAction(
                        VerificationEffects.Success(
                            authContext = authContext,
                            key = currentState.key,
                            registeredMember = member
                        )
                    )

                    // The model is reset only after success. A failure keeps the entered data so
                    // the user can retry.
                    verificationModel.reset()
                } else {
                    // The issued code belongs to a different key than the model now holds.
                    // executeAction suspends until the user answers the non-cancelable dialog, and
                    // the dialog text is formatted with the pending key.
                    val isOk = executeAction(
                        DialogEffects.DialogEffect(
                            message = resourceProvider.getFormattedString(
                                MessageIds.verificationCodeChanged,
                                currentState.key
                            ),
                            okMessage = MessageIds.yes,
                            cancelId = MessageIds.cancel,
                            cancelable = false,
                        )
                    )
                    if (isOk) {
                        verificationModel.updateKey(currentState.key)
                        // Re-entry runs the limit and state checks again, and now takes the
                        // matching branch. Example: model key "A", pending key "B", user taps yes,
                        // updateKey("B") runs, then the keys match and confirmation proceeds.
                        onConfirmVerification()
                    }
                }
            },
            fallback = { e ->
                analyticsTracker.logEvent(
                    AnalyticsEvent.CLICK_CONFIRM_VERIFICATION,
                    params = mapOf(AnalyticsParam.IS_SUCCESS.withValue(false))
                )
                sendAction(LoadingEffects.Hide())
                sendAction(
                    GlobalEffect.ErrorDialogEffect(
                        error = e,
                        errorMessageId = MessageIds.confirmVerificationFailed,
                    ) { code, message ->
                        handleError(code)
                    }
                )
            }
        )
    }

    /**
     * Reached only after the user accepts one of handleError's dialogs. It drops both the pending
     * code and the model data before leaving for contact-us.
     */
    private fun dismissDialog() {
        verificationState.value = null
        verificationModel.reset()
        goToContactUs.navigate(
            53L,
            mapOf(AnalyticsParam.POSITION.withValue("DIALOG"))
        )
    }

    // Returns true when the error code is handled here with its own dialog.
    private fun handleError(code: String?): Boolean {
        // A null code maps to null and falls through to the else branch.
        return when (code?.toInt()) {
            19 -> {
                // The dialog runs in its own coroutine because handleError is not suspending. So
                // true is returned before the user answers.
                screenContext.launch {
                    val isOk = executeAction(
                        DialogEffects.DialogEffect(
                            message = resourceProvider.getString(MessageIds.errorAuthCodeExpiredToken),
                            okMessage = MessageIds.ok, cancelId = MessageIds.cancel,
                            cancelable = false,
                        )
                    )
                    if (isOk) {
                        dismissDialog()
                    }
                }
                true
            }

            // Same flow as 19 but with the token-limit message.
            13 -> {
                screenContext.launch {
                    val isOk = executeAction(
                        DialogEffects.DialogEffect(
                            message = resourceProvider.getString(MessageIds.errorAuthCodeExpiredTokenLimit),
                            okMessage = MessageIds.ok, cancelId = MessageIds.cancel,
                            cancelable = false,
                        )
                    )
                    if (isOk) {
                        dismissDialog()
                    }
                }
                true
            }

            // Shows the same message as code 19.
            21 -> {
                screenContext.launch {
                    val isOk = executeAction(
                        DialogEffects.DialogEffect(
                            message = resourceProvider.getString(MessageIds.errorAuthCodeExpiredToken),
                            okMessage = MessageIds.ok, cancelId = MessageIds.cancel,
                            cancelable = false,
                        )
                    )
                    if (isOk) {
                        dismissDialog()
                    }
                }
                true
            }

            else -> {
                // Unhandled codes return false and are left to the error dialog.
                false
            }
        }
    }

    /**
     * Records the issued pair and starts the countdown in the model. After this, confirmation
     * becomes possible.
     */
    private fun applyIssuedCode(
        key: String,
        authCode: String,
        remainSeconds: Int
    ) {
        verificationState.value = PendingVerification(key, authCode)
        verificationModel.markCodeSent()
        verificationModel.setRemainSeconds(remainSeconds)
    }

    fun onRequestVerification(debugMode: Boolean) {
        // Logged before the request, so the click is recorded even when the request fails.
        analyticsTracker.logEvent(AnalyticsEvent.CLICK_REQUEST_VERIFICATION)
        // failedAttempts is reset only after the repository returns. A failed request keeps the
        // previous count.
        screenContext.tryToOperation(
            operation = {
                val codeKey = verificationModel.key
                val authCode = verificationRepository.requestVerification(codeKey)
                failedAttempts = 0

                if (debugMode) {
                    // In debug mode the toast shows the code's authCode, while the stored state
                    // keeps publicCode.
                    sendAction(
                        GlobalEffect.ToastEffect(
                            message = "DebugMode 인증번호 : ${authCode.authCode}",
                            isLong = false
                        )
                    )
                } else {
                    sendAction(GlobalEffect.ToastEffect(MessageIds.verificationCodeSent))
                }

                applyIssuedCode(
                    key = codeKey,
                    authCode = authCode.publicCode,
                    remainSeconds = authCode.remainSeconds
                )
            },
            fallback = { e ->
                sendAction(
                    GlobalEffect.ErrorDialogEffect(
                        error = e,
                        errorMessageId = MessageIds.requestVerificationFailed,
                    )
                )
            }
        )
    }
}
