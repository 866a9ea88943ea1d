package cloud.ixmerio.sdk

/**
 * A stateless single object that wraps playback info in a Ready event.
 */
internal object IxmeRioPreviewReadyEvent : (IxmeRioPreviewPlaybackInfo) -> IxmeRioPreviewPlaybackEvent {
    override fun invoke(it: IxmeRioPreviewPlaybackInfo): IxmeRioPreviewPlaybackEvent = IxmeRioPreviewPlaybackEvent.Ready(it)
}
