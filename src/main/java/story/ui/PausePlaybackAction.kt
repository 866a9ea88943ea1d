package story.ui

import app.playback.PlaybackController

/** Pauses the player, resets its duration to zero and releases it. */
class PausePlaybackAction(
    private val player: PlaybackController,
) {
    suspend operator fun invoke() {
        player.pause()
        player.setDuration(0)
        player.release()
    }
}
