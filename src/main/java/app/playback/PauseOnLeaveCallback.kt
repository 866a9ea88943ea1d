package app.playback

import android.app.Activity
import app.flow2.DebouncedSender
import l7.l_2
import l7.m_2

class PauseOnLeaveCallback(
    owner: m_2,
    private val debouncer: DebouncedSender<*>,
    private val activity: Activity?,
    private val player: PlaybackController,
) : l_2 {
    override fun a() {
        debouncer.cancelPending()
        // Picture-in-picture keeps the video on screen, so playback is not paused.
        if (activity?.isInPictureInPictureMode == true) return
        player.pause()
    }
}
