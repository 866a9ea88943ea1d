package cloud.ixmerio.sdk

import androidx.annotation.Keep

@Keep
sealed class IxmeRioPreviewPlaybackEvent {
    /**
     * Every event carries a full playback snapshot, so listeners can read state without matching
     * on the subtype.
     */
    abstract val info: IxmeRioPreviewPlaybackInfo

    @Keep
    data class Ready(override val info: IxmeRioPreviewPlaybackInfo) : IxmeRioPreviewPlaybackEvent()

    @Keep
    data class Playing(override val info: IxmeRioPreviewPlaybackInfo) : IxmeRioPreviewPlaybackEvent()

    @Keep
    data class Paused(override val info: IxmeRioPreviewPlaybackInfo) : IxmeRioPreviewPlaybackEvent()

    @Keep
    data class Buffering(override val info: IxmeRioPreviewPlaybackInfo) : IxmeRioPreviewPlaybackEvent()

    @Keep
    data class Failed(override val info: IxmeRioPreviewPlaybackInfo) : IxmeRioPreviewPlaybackEvent()
}
