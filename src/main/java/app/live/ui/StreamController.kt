/*
 * Holds the stream's ConnectionStatus in Compose state and reacts to RTMP connection callbacks
 * from the camera streamer. startStreaming prepares video and audio on the assigned streamer and
 * opens the camera preview. The connection callbacks change the status by launching on scope, so
 * each update runs in that scope. Success sets STREAMING. Disconnects, auth errors and failures
 * stop the stream and set DISCONNECTED, but only from the states each one checks.
 */
package app.live.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.pedro.common.ConnectChecker
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.library.rtmp.RtmpCamera2

class StreamController(val scope: CoroutineScope) : ConnectChecker {
    val _state: MutableState<ConnectionStatus> =
        mutableStateOf(ConnectionStatus.IDLE)
    val state: ConnectionStatus
        get() = _state.value

    fun setState(newState: ConnectionStatus) {
        _state.value = newState
    }

    var streamer: RtmpCamera2? = null
    var useFrontCamera = true

    /**
     * Returns false when no streamer is assigned or either prepare call fails. The camera facing
     * is read from useFrontCamera at the moment of the call.
     */
    fun startStreaming(): Boolean {
        val s = streamer ?: return false
        // 1920x1080 at 30 fps and rotation 90; the bitrate argument is 6000 * 900 = 5,400,000.
        val videoReady = s.prepareVideo(1920, 1080, 30, 6000 * 900, 90)
        // 128000 bps stereo audio at 44100 Hz.
        val audioReady = s.prepareAudio(128000, 44100, true)
        if (videoReady && audioReady) {
            val position = if (useFrontCamera) CameraHelper.Facing.FRONT else CameraHelper.Facing.BACK
            // The camera opens only on the first start. Later calls are ignored by the streamer,
            // yet still return true.
            s.startPreview(position, 1920, 1080)
            return true
        } else {
            timber.log.Timber.d("Failed to prepare camera: video=$videoReady, audio=$audioReady")
            return false
        }
    }

    override fun onConnectionStarted(url: String) {
        timber.log.Timber.d("Connection started: $url")
    }

    override fun onConnectionSuccess() {
        timber.log.Timber.d("Connection success")
        scope.launch {
            setState(ConnectionStatus.STREAMING)
        }
    }

    override fun onDisconnect() {
        timber.log.Timber.d("Disconnected")
        scope.launch {
            // A disconnect in any other status, such as CONNECTING, changes nothing here.
            if (state == ConnectionStatus.STREAMING) {
                streamer?.stopStream()
                setState(ConnectionStatus.DISCONNECTED)
            }
        }
    }

    override fun onAuthSuccess() {
        timber.log.Timber.d("Auth success")
    }

    override fun onAuthError() {
        timber.log.Timber.d("Auth error")
        scope.launch {
            // CONNECTING also counts here, so an auth error during connection still ends in
            // DISCONNECTED.
            if ((state == ConnectionStatus.STREAMING)
                || (state == ConnectionStatus.CONNECTING)
            ) {
                streamer?.stopStream()
                setState(ConnectionStatus.DISCONNECTED)
            }
        }
    }

    override fun onConnectionFailed(reason: String) {
        timber.log.Timber.d("Connection failed: $reason")
        scope.launch {
            if ((state == ConnectionStatus.STREAMING)
                || (state == ConnectionStatus.CONNECTING)
            ) {
                streamer?.stopStream()
                setState(ConnectionStatus.DISCONNECTED)
            }
        }
    }

    /**
     * Example: a reported 2,500,500 logs as 2500 kbps, because integer division drops the
     * remainder.
     */
    override fun onNewBitrate(bitrate: Long) = timber.log.Timber.d("Bitrate: ${bitrate / 1000} kbps")

}
