/*
 * Hides the flag at once if count is not positive; otherwise shows it after 400 ms and hides it
 * 1200 ms later.
 */
package app.delivery.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class BlinkToggle(
    private val count: Int,
    private val visible: MutableState<Boolean>,
) {
    suspend fun run() {
        if (count <= 0) {
            visible.value = false
            return
        }
        delay(400)
        visible.value = true
        delay(1200)
        visible.value = false
    }
}
