/*
 * Routes an ad tap: when the ad has a video and the player is not prepared it opens the full
 * video, and otherwise it handles the tap as an ad click.
 */
package banner

import app.coupon.state2.BrandingVideoItem
import app.playback.PlaybackController

internal class VideoPlaybackSuspend(
    private val contentState: BrandingVideoItem,
    private val premiumChecker: PlaybackController,
) {
    suspend operator fun invoke() {
        if (contentState.brandingAds.video != null && !premiumChecker.isPrepared()) {
            contentState.onClickFullVideo()
        } else {
            contentState.onClickAds()
        }
    }
}
