/*
 * Suspending callback that uses its fixed flag on every invocation: true pauses the controller and
 * false resumes it. The scope is never used.
 */
package story.ui

import app.playback.PlaybackController
import kotlinx.coroutines.CoroutineScope

class PauseResumeSuspend(
    private val enabled: Boolean,
    private val target: PlaybackController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (this.enabled) {
            this.target.pause()
        } else {
            this.target.resume()
        }
    }
}
