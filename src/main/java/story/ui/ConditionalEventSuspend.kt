package story.ui

import app.playback.PlaybackController
import app.coroutines.context.m0_2

class ConditionalEventSuspend(
    private val enabled: Boolean,
    private val target: PlaybackController,
) {
    context(scope: m0_2)
    suspend operator fun invoke() {
        // The controller is released only when enabled; otherwise this call does nothing.
        if (this.enabled) {
            this.target.release()
        }
    }
}
