/*
 * Flips the given boolean state every 1200 ms, starting one interval after the call, until its
 * coroutine is cancelled.
 */
package app.delivery.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun BlinkToggleLoop(blinkState: MutableState<Boolean>) {
    delay(1200)
    while (true) {
        blinkState.value = !blinkState.value
        delay(1200)
    }
}
