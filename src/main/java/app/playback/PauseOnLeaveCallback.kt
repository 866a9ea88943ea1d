/*
 * When the lifecycle pauses or the effect is disposed, this drops the debouncer's pending send and
 * pauses the player, unless the activity is in picture-in-picture mode.
 */
package app.playback

import android.app.Activity
import app.flow2.DebouncedSender
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.LifecycleOwner

class PauseOnLeaveCallback(
    owner: LifecycleOwner,
    private val debouncer: DebouncedSender<*>,
    private val activity: Activity?,
    private val player: PlaybackController,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        debouncer.cancelPending()
        // A null activity counts as not being in picture-in-picture mode, so the player still
        // pauses.
        if (activity?.isInPictureInPictureMode == true) return
        player.pause()
    }
}
