/*
 * Waits until an absolute wall-clock deadline, then stops the countdown and calls the timeout
 * callback held at that moment. A null deadline just stops the countdown.
 */
package app.insets

import androidx.compose.runtime.MutableState
import app.duration.CountdownTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.TimeoutCallbackRunner(
    timeoutMillis: Long?,
    countdown: CountdownTimer,
    onTimeout: MutableState<() -> Unit>,
) {
    if (timeoutMillis == null) {
        countdown.running = false
        return
    } else {
        // A deadline already past gives a zero wait.
        val remainingMillis = (timeoutMillis - System.currentTimeMillis()).coerceAtLeast(0)
        delay(remainingMillis)
        countdown.running = false
        onTimeout.value()
    }
}
