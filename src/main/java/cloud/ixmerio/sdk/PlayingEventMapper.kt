/*
 * Stateless function object that wraps any preview playback info in a Playing playback event.
 */
package cloud.ixmerio.sdk

/**
 * [IxmeRioPreviewPlaybackInfo] → [IxmeRioPreviewPlaybackEvent.Playing] 변환.
 */
internal object PlayingEventMapper : (IxmeRioPreviewPlaybackInfo) -> IxmeRioPreviewPlaybackEvent {
    override fun invoke(info: IxmeRioPreviewPlaybackInfo): IxmeRioPreviewPlaybackEvent =
        IxmeRioPreviewPlaybackEvent.Playing(info)
}
