/*
 * Waits for the next frame, then collects the state's event flow, starting stylus handwriting for
 * each event; if events() returns null, it ends at once.
 */
package app.compose.input

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameMillis

class StylusHandwritingWatcherCoroutine(
    val `$this_run`: HandwritingState,
    val `$context`: DateComposer
) {
    suspend fun run(`$this$d`: CoroutineScope) {
        `$this$d`.coroutineContext.monotonicFrameClock.withFrameMillis(ScaleEventLambda())
        val events = `$this_run`.events() ?: return
        events.collect(StylusHandwritingEmitter(`$context`))
    }
}
