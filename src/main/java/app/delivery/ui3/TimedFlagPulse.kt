/*
 * Pulses flag: it turns false at once if favorite is not positive, otherwise true after 400 ms for
 * 1200 ms.
 */
package app.delivery.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun TimedFlagPulse(
    favorite: Int,
    flag: MutableState<Boolean>,
) {
    if (favorite <= 0) {
        flag.value = false
        return
    }
    delay(400L)
    flag.value = true
    delay(1200L)
    flag.value = false
}
