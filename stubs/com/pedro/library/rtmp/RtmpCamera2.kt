// Stand-in for RootEncoder's RtmpCamera2 (the streaming library is not served; no camera, encoder or RTMP connection here): keeps the preview/stream state and reports the connection through the ConnectChecker.
package com.pedro.library.rtmp

import android.content.Context
import com.pedro.common.ConnectChecker
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.library.view.OpenGlView

class RtmpCamera2(val context: Context, private val connectChecker: ConnectChecker) {
    /** The streamer drawing its preview into [openGlView]. */
    constructor(openGlView: OpenGlView, connectChecker: ConnectChecker) : this(openGlView.context, connectChecker)

    var isStreaming = false
        private set
    var isOnPreview = false
        private set
    var cameraFacing = CameraHelper.Facing.BACK
        private set
    private var videoPrepared = false
    private var audioPrepared = false

    /** Takes the video settings: true when they can be used. */
    fun prepareVideo(width: Int, height: Int, fps: Int, bitrate: Int, rotation: Int): Boolean {
        videoPrepared = width > 0 && height > 0 && fps > 0 && bitrate > 0
        return videoPrepared
    }

    fun prepareAudio(bitrate: Int, sampleRate: Int, isStereo: Boolean): Boolean {
        audioPrepared = bitrate > 0 && sampleRate > 0
        return audioPrepared
    }

    /** Opens the preview with [facing]; ignored while streaming or previewing, as the library does. */
    fun startPreview(facing: CameraHelper.Facing, width: Int, height: Int) {
        if (isStreaming || isOnPreview) return
        cameraFacing = facing
        isOnPreview = true
    }

    fun stopPreview() {
        isOnPreview = false
    }

    /** True while the microphone's audio is left out of the stream ([disableAudio]). */
    var isAudioMuted = false
        private set

    fun disableAudio() {
        isAudioMuted = true
    }

    fun enableAudio() {
        isAudioMuted = false
    }

    fun switchCamera() {
        cameraFacing = if (cameraFacing == CameraHelper.Facing.FRONT) CameraHelper.Facing.BACK else CameraHelper.Facing.FRONT
    }

    /** Starts the stream to [url]: the connection is reported started, then successful (failed without prepared encoders). */
    fun startStream(url: String) {
        connectChecker.onConnectionStarted(url)
        if (!videoPrepared || !audioPrepared) {
            connectChecker.onConnectionFailed("encoders not prepared")
            return
        }
        isStreaming = true
        connectChecker.onConnectionSuccess()
    }

    /** Stops the stream; the closed connection is reported as a disconnect, as the library does. */
    fun stopStream() {
        if (!isStreaming) return
        isStreaming = false
        connectChecker.onDisconnect()
    }
}
