package app.live.ui

import android.media.AudioRecord
import android.util.Log
import android.view.Surface
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.pedro.common.ConnectChecker
import com.pedro.encoder.input.audio.AudioPostProcessEffect
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.encoder.video.FormatVideoEncoder
import com.pedro.library.rtmp.RtmpCamera2
import com.pedro.rtmp.flv.BasePacket
import com.pedro.rtmp.flv.audio.AudioSize
import com.pedro.rtmp.flv.audio.packet.AacPacket
import com.pedro.rtmp.flv.audio.packet.G711Packet

/**
 * Connection callbacks move the state only through scope.launch, so each change runs on the
 * scope's dispatcher, not the caller's thread.
 */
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

    fun startStreaming(): Boolean {
        val s = streamer ?: return false
        // When s.i is already set and the stored size, frame rate or rotation differ from
        // 1920x1080 at 30 fps and 90, s.b() runs before preparing again.
        if (s.i) {
            if (1920 != s.k ||
                1080 != s.l
            ) {
                s.b()
            } else if (30 != s.c.z ||
                90 != s.c.B
            ) {
                s.b()
            }
        }
        // The bitrate argument is 6000 * 900 = 5,400,000.
        val videoReady = s.c.q(
            1920,
            1080,
            30,
            6000 * 900,
            90,
            2, FormatVideoEncoder.SURFACE, -1, -1
        )
        val microphone = s.d
        try {
            microphone.g = 12
            // 12 and 2 are AudioFormat.CHANNEL_IN_STEREO and ENCODING_PCM_16BIT; both byte arrays
            // get at least 8192 bytes even when the platform minimum is smaller.
            val bufferSize = Math.max(AudioRecord.getMinBufferSize(44100, 12, 2), 8192)
            microphone.c = ByteArray(bufferSize)
            microphone.d = ByteArray(bufferSize)
            // The AudioRecord buffer is fixed at 40960 bytes, whatever bufferSize came to.
            val audioRecord = AudioRecord(0, 44100, microphone.g, 2, 40960)
            microphone.a = audioRecord
            audioRecord.audioSessionId
            microphone.i = AudioPostProcessEffect(audioRecord.audioSessionId)
            // State 1 is STATE_INITIALIZED. Throwing here lands in the catch below, so
            // microphone.f is not set to true on this path.
            if (audioRecord.state != 1) {
                throw IllegalArgumentException("Some parameters specified are not valid")
            }
            Log.i("MicrophoneManager", "Microphone created, 44100hz, " + "Stereo")
            microphone.f = true
        } catch (e: IllegalArgumentException) {
            Log.e("MicrophoneManager", "create microphone error", e)
        }
        val audioReady = if (microphone.f) {
            // This exception is not caught, so a missing client fails the whole call rather than
            // returning false.
            val client = s.n
                ?: throw UninitializedPropertyAccessException("lateinit property rtmpClient has not been initialized")
            client.g.t = 44100
            client.g.u = true
            val codec = client.h.i.w
            // Codec ordinal 2 has no sender and throws IllegalArgumentException.
            val audioSender: BasePacket = when (codec.ordinal) {
                0 -> {
                    G711Packet().apply {
                        sendAudioInfo(AudioSize.SND_16_BIT)
                    }
                }

                1 -> {
                    AacPacket().apply {
                        sendAudioInfo(44100, true, AudioSize.SND_16_BIT)
                    }
                }

                2 -> throw IllegalArgumentException("Unsupported codec: ${client.h.i.w.name}")
                else -> throw NoWhenBranchMatchedException()
            }
            client.h.j = audioSender
            // 128000 bps audio at 44100 Hz; the result is kept in s.h and also decides audioReady.
            val prepared = s.e.q(128000, 44100, true)
            s.h = prepared
            prepared
        } else {
            false
        }
        if (videoReady && audioReady) {
            val position = if (useFrontCamera) CameraHelper.Facing.FRONT else CameraHelper.Facing.BACK
            val cameraId = s.b.getCameraIdForFacing(position)
            val windowManager = s.a.getSystemService(
                "window"
            ) as WindowManager?
            // Display rotation translated to the preview rotation in degrees
            val degrees = when (windowManager?.defaultDisplay?.rotation) {
                Surface.ROTATION_0 -> 90
                Surface.ROTATION_180 -> 270
                Surface.ROTATION_270 -> 180
                else -> 0
            }
            val fps = s.c.z
            // Camera values are written only on the first start. Later calls just log, yet still
            // return true.
            if (!s.i) {
                s.k = 1920
                s.l = 1080
                s.c.z = fps
                s.c.B = degrees
                s.a(1920, 1080, degrees)
                s.b.e(cameraId)
                s.i = true
            } else Log.e("Camera2Base", "Streaming or preview started, ignored")
            return true
        } else {
            timber.log.Timber.d("Failed to prepare camera: video=$videoReady, audio=$audioReady")
            return false
        }
    }

    override fun onConnectionStarted(url: String) {
        timber.log.Timber.b("Connection started: $url")
    }

    override fun onConnectionSuccess() {
        timber.log.Timber.b("Connection success")
        scope.launch {
            setState(ConnectionStatus.STREAMING)
        }
    }

    override fun onDisconnect() {
        timber.log.Timber.b("Disconnected")
        scope.launch {
            // Only acts from STREAMING, so a disconnect after the lifecycle set RELEASED leaves
            // that state alone.
            if (state == ConnectionStatus.STREAMING) {
                streamer?.c()
                setState(ConnectionStatus.DISCONNECTED)
            }
        }
    }

    override fun onAuthSuccess() {
        timber.log.Timber.b("Auth success")
    }

    override fun onAuthError() {
        timber.log.Timber.b("Auth error")
        scope.launch {
            // Unlike a plain disconnect, an auth error also ends an attempt that is still
            // CONNECTING.
            if ((state == ConnectionStatus.STREAMING)
                || (state == ConnectionStatus.CONNECTING)
            ) {
                streamer?.c()
                setState(ConnectionStatus.DISCONNECTED)
            }
        }
    }

    override fun onConnectionFailed(reason: String) {
        timber.log.Timber.b("Connection failed: $reason")
        scope.launch {
            if ((state == ConnectionStatus.STREAMING)
                || (state == ConnectionStatus.CONNECTING)
            ) {
                streamer?.c()
                setState(ConnectionStatus.DISCONNECTED)
            }
        }
    }

    /**
     * Integer division: 2,500,000 becomes 2500 kbps, and values under 1000 show as 0.
     */
    override fun onNewBitrate(bitrate: Long) = timber.log.Timber.b("Bitrate: ${bitrate / 1000} kbps")

}
