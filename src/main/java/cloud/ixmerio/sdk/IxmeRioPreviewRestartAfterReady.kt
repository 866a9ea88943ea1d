/*
 * Waits 300 ms, then rewinds the preview's player to zero and plays it.
 */
package cloud.ixmerio.sdk

internal suspend fun restartAfterReady(preview: IxmeRioPreview) {
    kotlinx.coroutines.delay(300L)
    preview.playerView.seekTo(0L)
    preview.playerView.playVideo()
}
