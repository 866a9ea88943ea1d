/*
 * Drives a phone verification screen. The entered number feeds derived flows for validation and
 * error text. Requesting a code stores the number and public code, then starts a once-per-second
 * countdown. Confirming sends the typed code and finishes with the verified number. Confirmation
 * does nothing until a request has returned a code; countdownJob is shared by the restart and
 * onDestroy paths, which cancel it.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.presentation.effect.global.DialogEffect
import com.meltatec.arch.presentation.effect.global.MessageEffect
import com.meltatec.arch.presentation.effect.global.ProgressEffect
import com.meltatec.arch.presentation.effect.global.ResultEffect
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchSafely
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.auth.domain.dto.VerificationCode
import com.meltatec.feature.auth.domain.extension.isValidPhone
import com.meltatec.feature.auth.domain.usecase.ConfirmVerificationCodeUseCase
import com.meltatec.feature.auth.domain.usecase.RequestVerificationCodeUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class AblyVerificationViewModel(
    savedStateHandle: SavedStateHandle,
    private val requestVerificationCode: RequestVerificationCodeUseCase,
    private val confirmVerificationCode: ConfirmVerificationCodeUseCase,
    private val resourceProvider: ResourceProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * Seeded from the saved-state key "phone_number", or empty when that key is absent.
     */
    private val phoneNumberState =
        MutableStateFlow(savedStateHandle.get<String>("phone_number") ?: "")
    val phoneNumber = phoneNumberState.asStateFlow()

    /**
     * Read once at construction and passed unchanged to both use cases.
     */
    val allowThirdParty =
        savedStateHandle.get<Boolean>("allow_third_party") ?: false

    val isPhoneNotEmpty = phoneNumberState.map { it.isNotEmpty() }

    /**
     * The empty check comes first, so a blank number shows the empty message instead of the
     * invalid one; an empty string here means valid, which isPhoneValid depends on.
     */
    val phoneErrorMessage = phoneNumberState.map {
        when {
            it.isEmpty() -> {
                resourceProvider.getString(MessageIds.emptyPhoneNumberMessage)
            }
            !it.isValidPhone(true, false) -> {
                resourceProvider.getString(MessageIds.invalidPhoneNumberMessage)
            }
            else -> ""
        }
    }

    val isPhoneValid = phoneErrorMessage.map { it.isEmpty() }

    /**
     * Null until a request returns a code; holds the number the code was sent to, which may differ
     * from the current input.
     */
    private val verificationState = MutableStateFlow<VerificationState?>(null)
    val hasCode = verificationState.map { it != null }

    /**
     * A value of -1 marks that no countdown has started, so timerText is empty and isTimerFinished
     * is false.
     */
    private val timerSecondsState = MutableStateFlow(-1L)
    val timerSeconds = timerSecondsState.asStateFlow()

    private val codeState = MutableStateFlow("")
    val code = codeState.asStateFlow()

    private var countdownJob: Job? = null

    /**
     * True only at zero, once the countdown has run out; false while it runs and at the initial -1.
     */
    val isTimerFinished = timerSeconds.map { it == 0L }

    /**
     * Minutes and zero-padded seconds, for example 125 becomes "2:05" after the prefix and 0 shows
     * the expired message.
     */
    val timerText = timerSeconds.map {
        when {
            it == 0L -> resourceProvider.getString(MessageIds.timerExpiredMessage)
            it < 0 -> ""
            else -> {
                "남은시간 ${it / 60}:${"%02d".format(it % 60)}"
            }
        }
    }

    /**
     * onCodeChanged and updateCode do the same thing, replacing the whole code text.
     */
    fun onCodeChanged(code: String) {
        codeState.value = code
    }

    fun updateCode(code: String) {
        codeState.value = code
    }

    /**
     * Stops the countdown so it no longer writes timer state after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownJob?.cancel()
    }

    fun onPhoneNumberChanged(number: String) {
        phoneNumberState.value = number
    }

    fun onClickRequestCode() {
        // Blocks the calling thread to read the current validity, and returns without any request
        // when the number is empty or invalid.
        if (!runBlocking { isPhoneValid.first() }) return

        scope.launchSafely(
            onRun = {
                sendAction(ProgressEffect.Show(messageId = MessageIds.loadingMessage))
                val phone = phoneNumberState.value
                val data = requestVerificationCode(allowThirdParty, phone)
                val effect = if (data.registeredMember != null) {
                    // The registered-member toast replaces the sent toast, but a returned code is
                    // still stored below.
                    MessageEffect.Toast(messageId = MessageIds.registeredMemberMessage)
                } else {
                    MessageEffect.Toast(messageId = MessageIds.verificationCodeSentMessage)
                }
                sendAction(ViewEffectWrapper(ProgressEffect.Hide(), effect))
                data.verificationCode?.let { code ->
                    updateVerificationState(phone, code)
                }
            },
            onFailure = {
                sendAction(
                    ViewEffectWrapper(
                        ProgressEffect.Hide(),
                        MessageEffect.Error(it, MessageIds.requestCodeErrorMessage)
                    )
                )
            })
    }

    fun onClickVerification() {
        // Without a stored verification state the click is ignored, so a code must have been
        // requested first.
        val verificationData = verificationState.value ?: return
        scope.launchSafely(
            onRun = {
                // Ask for confirmation when the number was edited after the code was requested
                if (verificationData.phoneNumber != phoneNumberState.value) {
                    // Suspends until the user answers; the message names the number the code was
                    // actually sent to.
                    val requested = awaitDialogResult(
                        DialogEffect.Confirm(
                            description = resourceProvider.getFormattedString(
                                MessageIds.phoneNumberChangedMessage,
                                verificationData.phoneNumber
                            ),
                            positiveButtonTextId = MessageIds.confirmButton,
                            negativeButtonTextId = MessageIds.cancelButton,
                        )
                    )
                    // Leaves the coroutine before any progress is shown, so declining keeps the
                    // edited number and sends nothing.
                    if (!requested) return@launchSafely
                }
                onPhoneNumberChanged(verificationData.phoneNumber)

                sendAction(ProgressEffect.Show(messageId = MessageIds.loadingMessage, cancelable = true))
                confirmVerificationCode(
                    allowThirdParty,
                    phone = verificationData.phoneNumber,
                    data = verificationData.publicCode,
                    authCode = codeState.value
                )
                sendAction(
                    ViewEffectWrapper(
                        ProgressEffect.Hide(),
                        ResultEffect.Finish(mapOf("phone_number" to verificationData.phoneNumber))
                    )
                )
            }, onFailure = {
                sendAction(
                    ViewEffectWrapper(
                        ProgressEffect.Hide(),
                        MessageEffect.Error(it, MessageIds.verifyCodeErrorMessage)
                    )
                )
            }
        )
    }

    /**
     * Replaces any earlier state, so confirmation always uses the public code from the latest
     * request.
     */
    private fun updateVerificationState(phone: String, verificationCode: VerificationCode) {
        verificationState.value =
            VerificationState(phoneNumber = phone, publicCode = verificationCode.publicCode)
        // Sets the timer at once so the UI shows the full time before the countdown coroutine
        // runs.
        timerSecondsState.value = verificationCode.remainSeconds.toLong()
        startCountdown(verificationCode)
    }

    private fun startCountdown(verificationCode: VerificationCode) {
        val remainSeconds = verificationCode.remainSeconds
        // Cancels a previous countdown so two jobs never write the timer together after a repeated
        // request.
        countdownJob?.cancel()
        // Counts down once per second, ending at zero
        countdownJob = scope.launch {
            // Runs remainSeconds + 1 times, emitting remainSeconds down to 0; for 3 it emits 3, 2,
            // 1, 0, and for 0 it emits 0 once, ending the timer.
            repeat(remainSeconds + 1) { second ->
                timerSecondsState.value = (remainSeconds - second).toLong()
                delay(1000)
            }
        }
    }
}
