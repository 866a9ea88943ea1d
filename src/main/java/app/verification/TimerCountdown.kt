/*
 * Writes startSeconds down to zero into the view model's seconds state, one value per second. For
 * example, 3 writes 3, 2, 1 and 0, and the function returns about one second after writing zero.
 */
package app.verification

import kotlinx.coroutines.delay

class TimerCountdown(
    private val startSeconds: Int,
    private val viewModel: MobileVerificationViewModel,
) {

    suspend fun countDown() {
        repeat(startSeconds + 1) { second ->
            viewModel._remainingSecondsState.value = (startSeconds - second).toLong()
            delay(timeMillis = 1000L)
        }
    }
}
