package app.main

import kotlinx.coroutines.delay

// Counts the remaining seconds down from startValue to 0, one step per second.
class TimerCountdownLambda(
    private val startValue: Int,
    private val viewModel: VerificationViewModel
) {

    suspend operator fun invoke() {
        // The inclusive range writes startValue+1 values, so 3 gives 3, 2, 1, 0. It also waits
        // once more after 0.
        for (i in 0..startValue) {
            viewModel.remainingSecondsState.value = (startValue - i).toLong()
            delay(1000L)
        }
    }
}
