/*
 * Declares what a player host must provide so the view model can drive playback, chat input,
 * sharing, picture in picture, video layout, orientation and system bars. It only declares methods
 * and holds no state of its own. Queries such as isPlaying and duration return results
 * synchronously, while moveToFront reports back through a callback.
 */
package cloud.ixmerio.sdk

/**
 * Callbacks from the player view model to its host, covering
 * 1. video / audio playback, picture in picture and the video frame
 * 2. the web view, screen orientation and the system bars
 * 3. the chat input view and the share sheet
 */
interface IxmeRioPlayerViewModelListener {
    /**
     * These defaults bind every implementation, because Kotlin does not let an overriding function
     * declare its own defaults. Durations are in milliseconds and the fractions are ratios between
     * zero and one.
     */
    fun initializePlayer(
        isCached: Boolean = false,
        handleAudioFocus: Boolean = false,
        minDurationForQualityIncreaseMs: Int = 2000,
        maxDurationForQualityDecreaseMs: Int = 25000,
        minDurationToRetainAfterDiscardMs: Int = 12000,
        bandwidthFraction: Float = 0.55f,
        bufferedFractionToLiveEdgeForQualityIncrease: Float = 0.375f,
        minBufferMs: Int = 2000,
        maxBufferMs: Int = 6000,
        bufferForPlaybackMs: Int = 2000,
        bufferForPlaybackAfterRebufferMs: Int = 1000
    )
    fun prepareVideo(url: String?)
    fun playVideo()
    fun pauseVideo()
    fun stopVideo()
    fun resetPlayer()
    fun deviceMute()
    fun mute(isMuted: Boolean)
    fun releasePlayer()
    fun resetInternalProperty()
    fun seekTo(positionMs: Long)
    fun duration(): Long
    fun isPlaying(): Boolean
    fun isMuted(): Boolean
    fun isPlayerInit(): Boolean
    fun isChatInputViewShown(): Boolean

    fun showChatInputView()
    fun clearChatInput()
    /**
     * Every argument may be null, so implementations must choose their own behaviour for a missing
     * hint, button text or limit.
     */
    fun setChatInputViewInfo(hint: String?, btnText: String?, maxLength: Int?)

    fun showShareSheet(data: IxmeRioPlayerShareData)
    fun initializeWeb()

    fun setPlaybackSpeed(rate: Float)
    fun isAllowedPip(): Boolean
    fun enterPipOrSkip()
    fun enterPIP(isCalledByWeb: Boolean = false)
    fun setVideoExpanded(isExpanded: Boolean)
    fun setAspectRatio(ratio: String, isLandscape: Boolean)
    /**
     * This overload is chosen when integer parts are passed instead of a ratio string, and it also
     * takes a flag for entering picture in picture.
     */
    fun setAspectRatio(numerator: Int, denominator: Int, withEnterOsPip: Boolean)
    fun setVideoPosition(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        isCenterCrop: Boolean
    )

    /**
     * The callback is optional and receives a Boolean result once the move finishes.
     */
    fun moveToFront(onComplete: ((Boolean) -> Unit)? = null)

    fun close()
    fun closeInternal()
    fun gainAudio()
    fun hidePlayerView()
    fun showPlayerView()
    fun showPosterImage(url:String?, isHidePlayerView:Boolean)

    fun setScreenOrientation(orientation: String?)

    fun setLandscapeMode()
    fun setFixedPortrait()
    fun checkAccessibility()
    /**
     * Callers that pass no rotation send 0.
     */
    fun sendSafeAreaOnRotationChanged(rotation:Int = 0)

    fun setStatusBarOption()
    fun resetStatusBarOption()
    fun setNavigationBarOption()
    fun resetNavigationBarOption()
}
