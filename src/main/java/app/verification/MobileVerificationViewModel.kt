/*
 * Holds the state of a phone verification form: the mobile field, the code field, and a countdown
 * of remaining seconds. The countdown is written from outside through the internal seconds state,
 * as TimerCountdown does. Each value is then turned into display text by remainingTimeFlow. At
 * zero, that flow also marks the code field invalid with the time-over message, but only while
 * something is collecting it. resendEnabled combines the sending flag with the countdown.
 */
package app.verification

import app.config2.ResourceStrings
import app.phone.isValidPhoneNumber
import com.garlatec.android.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import screen.ScreenContext
import verification.TextFieldValueState

class MobileVerificationViewModel(
    private val resourceProvider: ResourceStrings,
    internal val screenContext: ScreenContext,
) {
    var timerJob: Job? = null

    private val _mobileState = MutableStateFlow(TextFieldValueState())
    val mobileStateFlow = _mobileState.asStateFlow()

    private val _verificationCodeState = MutableStateFlow(TextFieldValueState())
    val verificationCodeStateFlow = _verificationCodeState.asStateFlow()

    /**
     * A value of -1 means that no countdown is running, and any negative value is shown as empty
     * text.
     */
    internal val _remainingSecondsState = MutableStateFlow(-1L)
    private val remainingSecondsStateFlow = _remainingSecondsState.asStateFlow()
    val remainingTimeFlow: Flow<String> = RemainingTimeFlow(remainingSecondsStateFlow = remainingSecondsStateFlow)

    private val _sendEnabledState = MutableStateFlow(false)
    /**
     * For example, when not sending, -1 and 45 both give true and 0 gives false. While sending,
     * the result is always false.
     */
    val resendEnabled = combine(_sendEnabledState, remainingSecondsStateFlow) { sending, remainingSeconds ->
        sending.not() && remainingSeconds != 0L
    }

    /**
     * Any code input clears an earlier error and counts as valid. isChanged stays true once a
     * non-empty input has been seen.
     */
    fun onCodeChanged(input: String) {
        _verificationCodeState.value = TextFieldValueState(
            text = input,
            isChanged = _verificationCodeState.value.isChanged || input.isNotEmpty(),
            isValid = true,
            errorMessage = "",
        )
    }

    /**
     * An empty message marks the field valid. Empty input gives the "please input" message, a
     * valid number gives no message, and anything else gives the "not valid" message.
     */
    fun validateMobile(input: String) {
        val errorMessage = when {
            input.isEmpty() -> resourceProvider.getString(R.string.please_input_mobile)
            input.isValidPhoneNumber() -> ""
            else -> resourceProvider.getString(R.string.not_valid_mobile)
        }
        _mobileState.value = TextFieldValueState(
            text = input,
            isChanged = _mobileState.value.isChanged || input.isNotEmpty(),
            isValid = errorMessage.isEmpty(),
            errorMessage = errorMessage,
        )
    }

    private inner class RemainingTimeFlow(
        private val remainingSecondsStateFlow: StateFlow<Long>,
    ) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            remainingSecondsStateFlow.collect(RemainingTimeCollector(collector = collector))
        }

        private inner class RemainingTimeCollector(
            private val collector: FlowCollector<String>,
        ) : FlowCollector<Long> {

            override suspend fun emit(value: Long) {
                // For example, 125 is formatted with 2 minutes and 5 seconds. Because a StateFlow
                // skips repeated equal values, zero arrives only once for each change to zero.
                val remainingTime = when {
                    value < 0L -> ""
                    value == 0L -> {
                        val timeOverMessage = resourceProvider.getString(R.string.fail_verify_time_over)
                        // This runs for each collector that receives zero, and it keeps the text
                        // the user entered. The field is invalid whenever the message is not
                        // blank.
                        _verificationCodeState.value = _verificationCodeState.value.copy(
                            isValid = timeOverMessage.isBlank(),
                            errorMessage = timeOverMessage,
                        )
                        timeOverMessage
                    }
                    else -> resourceProvider.formatString(R.string.time_remaining_format, value / 60, value % 60)
                }
                collector.emit(remainingTime)
            }
        }
    }
}
