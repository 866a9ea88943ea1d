/*
 * Suspending callback that releases the given playback controller only when enabled is true and
 * otherwise does nothing; the scope is unused.
 */
package story.ui

import app.playback.PlaybackController
import kotlinx.coroutines.CoroutineScope

class ConditionalEventSuspend(
    private val enabled: Boolean,
    private val target: PlaybackController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (this.enabled) {
            this.target.release()
        }
    }
}
