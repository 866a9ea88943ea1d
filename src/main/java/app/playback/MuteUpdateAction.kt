/*
 * Applies a mute flag to a video child only when it differs; the shared player's volume changes
 * only if that child is current.
 */
package app.playback

class MuteUpdateAction(
    private val child: PlaybackController,
    private val muted: Boolean
) : () -> Unit {
    override fun invoke() {
        if (child.isMuted != muted) {
            (child as VideoChildStateImpl).muted = muted

            if (PlayerManager.currentItem == child) {
                PlayerManager.player.volume = if (muted) 0f else 1f
            }
        }
    }
}
