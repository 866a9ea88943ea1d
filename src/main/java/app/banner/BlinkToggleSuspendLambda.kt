/*
 * Flips a shared boolean every three seconds, after an initial wait, and keeps looping until its
 * coroutine is cancelled.
 */
package app.banner

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class BlinkToggleSuspendLambda(
    private val blinkState: MutableState<Boolean>,
) {

    suspend fun invokeSuspend() {
        delay(3000)
        while (true) {
            blinkState.value = !blinkState.value
            delay(3000)
        }
    }
}
