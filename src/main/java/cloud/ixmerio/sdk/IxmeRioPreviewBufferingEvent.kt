/*
 * A stateless single object that wraps playback info in a Buffering event.
 */
package cloud.ixmerio.sdk

internal object IxmeRioPreviewBufferingEvent : (IxmeRioPreviewPlaybackInfo) -> IxmeRioPreviewPlaybackEvent {
    override fun invoke(it: IxmeRioPreviewPlaybackInfo): IxmeRioPreviewPlaybackEvent = IxmeRioPreviewPlaybackEvent.Buffering(it)
}
