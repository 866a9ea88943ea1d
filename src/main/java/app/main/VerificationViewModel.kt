/*
 * Keeps the state of a phone-verification screen in state flows: the typed number, the typed code,
 * the current request and the remaining seconds. The input handlers write the mutable states. The
 * exposed flows map those states into flags and display texts. Requesting and checking a code run
 * through screenContext with their own error handlers, and checking only starts once
 * verificationState holds a value. Any running timerJob is cancelled when the view model is
 * cleared.
 */
package app.main

import androidx.lifecycle.SavedStateHandle
import app.account.AccountDataSource
import app.config2.DeviceInfo
import app.config2.ResourceStrings
import app.coroutine.launchWithHandler
import app.phone.isValidPhoneNumber
import com.garlatec.android.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import screen.ScreenViewModel
import screen.ScreenContext

class VerificationViewModel(
    savedStateHandle: SavedStateHandle,
    internal val verificationRepository: AccountDataSource,
    internal val resourceProvider: ResourceStrings,
    internal val environmentVariableProvider: DeviceInfo,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /**
     * Handle to a running countdown; null until something assigns it.
     */
    internal var timerJob: Job? = null

    /**
     * Starts from the saved "phone_number" entry, or empty when none was saved.
     */
    internal val phoneNumberState = MutableStateFlow(
        savedStateHandle.get<String>("phone_number") ?: ""
    )
    val phoneNumber: StateFlow<String> = phoneNumberState.asStateFlow()

    val phoneNotEmptyFlow: Flow<Boolean> = phoneNumberState.map { it.isNotEmpty() }

    /**
     * An empty result means no error: an empty number gives the please-input text, a valid one
     * gives "", and anything else gives the not-valid text.
     */
    val phoneErrorFlow: Flow<String> = phoneNumberState.map {
        if (it.isEmpty()) {
            resourceProvider.getString(R.string.please_input_mobile)
        } else {
            if (it.isValidPhoneNumber()) {
                ""
            } else {
                resourceProvider.getString(R.string.not_valid_mobile)
            }
        }
    }

    /**
     * True only when phoneErrorFlow is empty, so an empty number maps to false.
     */
    val phoneEmptyFlow: Flow<Boolean> = phoneErrorFlow.map { it.isEmpty() }

    /**
     * Null until a request stores one; onClickVerification returns early while it is null.
     */
    internal val verificationState = MutableStateFlow<VerificationInfo?>(null)

    val hasVerificationFlow: Flow<Boolean> = verificationState.map { it != null }

    /**
     * -1 means no countdown has started; 0 means the time ran out.
     */
    internal val remainingSecondsState = MutableStateFlow(-1L)
    val remainingSeconds = remainingSecondsState.asStateFlow()
    internal val publicCodeState = MutableStateFlow("")
    val verificationCode = publicCodeState.asStateFlow()

    /**
     * True for -1 as well as positive counts; false only at exactly 0.
     */
    val timerActiveFlow: Flow<Boolean> =
        remainingSeconds.map { it != 0L }

    val timerTextFlow: Flow<String> =
        remainingSeconds.map {
            // For example, 125 gives "남은시간 2:05", 0 gives the time-over text, and -1 gives "".
            when {
                it < 0 -> ""
                it == 0L -> resourceProvider.getString(R.string.fail_verify_time_over)
                else -> "남은시간 ${it / 60}:${String.format("%02d", it % 60)}"
            }
        }

    fun onPhoneChanged(phoneNumber: String) {
        phoneNumberState.value = phoneNumber
    }

    fun onVerifyingCodeChanged(code: String) {
        publicCodeState.value = code
    }

    /** The code read from the verification SMS fills the field as if typed. */
    fun updatePublicCode(code: String) {
        publicCodeState.value = code
    }

    /**
     * Requests a code for the typed number (again, for a resend) and starts its countdown; a number
     * that is not valid sends nothing. A failed request shows its error dialog.
     */
    fun onClickRequestCode() {
        // The block stops without a request when awaitPhoneEmpty() returns false.
        screenContext.launchWithHandler(
            block = {
                if (!awaitPhoneEmpty()) return@launchWithHandler
                PostVerificationCodeLambda(this@VerificationViewModel)()
            },
            onError = ErrorToastHandler(this),
        )
    }

    /** Checks the typed code against the last requested one; the number goes back to the caller. */
    fun onClickVerification() {
        // Reads the request at click time, so the check uses the request that was current then.
        val verification = verificationState.value ?: return
        screenContext.launchWithHandler(
            block = { PhoneVerifyAction(verification, this@VerificationViewModel)() },
            onError = VerifyFailureHandler(this),
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so it no longer writes remainingSecondsState after the screen is
        // gone.
        timerJob?.cancel()
    }
}
