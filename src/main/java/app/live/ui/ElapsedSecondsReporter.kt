/*
 * On each update call, writes the whole seconds since startTime into a shared MutableLongState, so
 * the caller must keep calling update.
 */
package app.live.ui

import java.util.Date

import kotlin.ranges.coerceAtLeast

import androidx.compose.runtime.MutableLongState
import calculable.ViewActions

class ElapsedSecondsReporter(
    val startTime: Date,
    val recorder: MutableLongState,
) : ViewActions {
    override suspend fun update(): Unit {
        val now = Date()
        val elapsedMillis = now.time - startTime.time
        // Division truncates, so 2999 ms gives 2. A startTime in the future gives 0 instead of a
        // negative value.
        val elapsedSeconds = (elapsedMillis / 1000).coerceAtLeast(0)
        this.recorder.longValue = elapsedSeconds
    }
}
