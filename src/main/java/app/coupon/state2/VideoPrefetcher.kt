/*
 * Adapts PlayerManager's URL precaching to a plain (String) -> Unit function for use as a prefetch
 * callback.
 */
package app.coupon.state2

import app.playback.PlayerManager

class VideoPrefetcher : (String) -> Unit {
    override fun invoke(url: String) {
        PlayerManager.precacheUri(url)
    }
}
