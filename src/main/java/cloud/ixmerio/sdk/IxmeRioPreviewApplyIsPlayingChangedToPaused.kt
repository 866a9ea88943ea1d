/*
 * A stateless single object that turns playback info into a Paused event.
 */
package cloud.ixmerio.sdk

internal object IxmeRioPreviewApplyIsPlayingChangedToPaused : (IxmeRioPreviewPlaybackInfo) -> IxmeRioPreviewPlaybackEvent {
    override fun invoke(it: IxmeRioPreviewPlaybackInfo): IxmeRioPreviewPlaybackEvent = IxmeRioPreviewPlaybackEvent.Paused(it)
}
