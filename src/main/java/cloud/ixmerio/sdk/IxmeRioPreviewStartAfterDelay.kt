/*
 * Waits 30 seconds, then starts the preview unless cancelled first.
 */
package cloud.ixmerio.sdk

internal suspend fun startPreviewAfterDelay(preview: IxmeRioPreview) {
    kotlinx.coroutines.delay(30_000L)
    preview.start()
}
