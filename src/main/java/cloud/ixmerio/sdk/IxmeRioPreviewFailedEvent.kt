/*
 * A stateless single object that wraps playback info in a Failed event.
 */
package cloud.ixmerio.sdk

internal object IxmeRioPreviewFailedEvent : (IxmeRioPreviewPlaybackInfo) -> IxmeRioPreviewPlaybackEvent {
    override fun invoke(it: IxmeRioPreviewPlaybackInfo): IxmeRioPreviewPlaybackEvent = IxmeRioPreviewPlaybackEvent.Failed(it)
}
