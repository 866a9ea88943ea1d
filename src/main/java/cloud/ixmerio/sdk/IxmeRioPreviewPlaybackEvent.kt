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

    /** The player reported an error; the preview re-prepares its stream. */
    @Keep
    data class Error(override val info: IxmeRioPreviewPlaybackInfo) : IxmeRioPreviewPlaybackEvent()

    /** The stream played to its end. */
    @Keep
    data class Ended(override val info: IxmeRioPreviewPlaybackInfo) : IxmeRioPreviewPlaybackEvent()

    /** The preview stopped playing (released). */
    @Keep
    data class Stopped(override val info: IxmeRioPreviewPlaybackInfo) : IxmeRioPreviewPlaybackEvent()

    /** The campaign is not on air, so there is nothing to play. */
    @Keep
    data class LiveNotBroadcasting(override val info: IxmeRioPreviewPlaybackInfo) : IxmeRioPreviewPlaybackEvent()
}
