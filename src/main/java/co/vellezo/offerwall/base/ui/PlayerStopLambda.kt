/*
 * Starts the portrait detail activity's player again; the detail-info dialog uses it as its
 * dismiss callback.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.detail.PortraitVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AOPlayerView

internal class PlayerStopLambda(private val activity: PortraitVideoDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.playerView.startPlayback()
    }
}
