/*
 * A suspend call that, when invoked, copies the captured running flag onto the given countdown
 * timer.
 */
package app.banner

import app.duration.CountdownTimer
import kotlinx.coroutines.CoroutineScope

internal class TimerStateUpdater(
    private val timer: CountdownTimer,
    private val running: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        timer.running = running
    }
}
