/*
 * A stateless single object that wraps playback info in a Paused event.
 */
package cloud.ixmerio.sdk

internal object IxmeRioPreviewNotifyPausedEvent : (IxmeRioPreviewPlaybackInfo) -> IxmeRioPreviewPlaybackEvent {
    override fun invoke(it: IxmeRioPreviewPlaybackInfo): IxmeRioPreviewPlaybackEvent = IxmeRioPreviewPlaybackEvent.Paused(it)
}
