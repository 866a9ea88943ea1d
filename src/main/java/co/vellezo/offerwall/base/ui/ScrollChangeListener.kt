package co.vellezo.offerwall.base.ui

import android.graphics.Rect
import android.view.ViewTreeObserver
import co.vellezo.offerwall.base.ui.detail.LandscapeVideoDetailActivity

/**
 * While the landscape detail scrolls, playback pauses once the player is scrolled fully out of
 * sight and starts again when any of it is back on screen.
 */
internal class ScrollChangeListener(private val activity: LandscapeVideoDetailActivity) : ViewTreeObserver.OnScrollChangedListener {
    private val visibleRect = Rect()

    override fun onScrollChanged() {
        val player = activity.playerView
        if (player.getLocalVisibleRect(visibleRect)) {
            player.startPlayback()
        } else {
            player.pausePlayback()
        }
    }
}
