/*
 * Steps the shared text state through the overlay groups in a suspend loop, giving each group an
 * equal share of the duration and repeating the sequence a set number of times or until cancelled.
 */
package app.home.overlay

import androidx.compose.runtime.MutableState
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import kotlinx.coroutines.delay

internal class OverlayTextCycler(
    private val source: HomeTab.OverlayTextSource,
    private val groups: List<HomeTab.OverlayTextGroup>,
    private val currentTextState: MutableState<SlotGroupState>
) {
    suspend fun run() {
        val totalDurationMs = ((source.duration ?: 5.0) * 1000).toLong()
        // Groups must be non-empty; for example, 5 s over 2 groups gives 2500 ms each.
        val groupDuration = totalDurationMs / groups.size
        // A null or 0 count repeats until the coroutine is cancelled.
        val repeatCount = source.repeatCount ?: 0 // 0 = infinite
        val intervalMs = ((source.interval ?: 0.0) * 1000).toLong()

        // The first group's state must already be current, because index 0 reuses it instead of
        // creating a new one.
        currentTextState.value.runOverlayEntry()

        var currentRepeat = 0

        while (repeatCount == 0 || currentRepeat < repeatCount) {
            for (i in groups.indices) {
                if (i > 0) {
                    val newState = groups[i].createOverlayState()
                    currentTextState.value = newState
                    newState.runOverlayEntry()
                }

                // For example, 2500 ms gives a 2000 ms hold, and 500 ms or less skips the hold.
                val holdDuration = groupDuration - 500
                if (holdDuration > 0) delay(holdDuration)

                // The last group pulses only when another round follows.
                if (i < groups.lastIndex) {
                    currentTextState.value.runOverlayPulseOnce()
                }
            }

            currentRepeat++
            if (repeatCount != 0 && currentRepeat >= repeatCount) break

            currentTextState.value.runOverlayPulseOnce()
            if (intervalMs > 0) {
                delay(intervalMs)
            }

            currentTextState.value = groups.first().createOverlayState()
            currentTextState.value.runOverlayEntry()
        }
    }
}
