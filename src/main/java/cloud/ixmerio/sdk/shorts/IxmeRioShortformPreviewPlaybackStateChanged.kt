/*
 * Restarts preview playback from the start after a 300 ms pause.
 */
package cloud.ixmerio.sdk.shorts

import kotlinx.coroutines.delay

internal suspend fun IxmeRioShortformPreview.resetPreviewPlayback() {
    delay(300L)
    playerView.seekTo(0, 0L)
    playerView.playVideo()
}
