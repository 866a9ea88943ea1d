package story.ui

import app.playback.PlaybackController
import app.coroutines.context.m0_2

class PauseResumeSuspend(
    private val enabled: Boolean,
    private val target: PlaybackController,
) {
    context(scope: m0_2)
    suspend operator fun invoke() {
        // Every call changes state: enabled pauses the controller, and disabled resumes it.
        if (this.enabled) {
            this.target.pause()
        } else {
            this.target.resume()
        }
    }
}
