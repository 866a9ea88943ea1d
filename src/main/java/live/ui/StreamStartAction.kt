package live.ui

import android.media.AudioRecord
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import app.live.ui.ConnectionStatus
import app.live.ui.StreamController
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign
import kotlinx.coroutines.launch

internal class StreamStartAction(
    private val session: StreamController,
    private val campaign: CalvaNoCampaign,
) : () -> Unit {
    override fun invoke() {
        // Joined with one slash, so a streamUrl ending in a slash yields a double slash.
        val endpoint = "${campaign.streamUrl}/${campaign.streamKey}"
        session.apply {
            setState(ConnectionStatus.CONNECTING)
            startStreaming()
        }
        session.streamer?.apply {
            f = true
            if (!j.b()) {
                // Nanoseconds to microseconds, e.g. 5,000,000 ns becomes 5,000. The same value
                // goes to c and e.
                val nowUs = System.nanoTime() / 1000L
                c.l(nowUs)
                if (h) e.l(nowUs)
                a(c.x, c.y, c.B)

                if (h) {
                    val microphone = d
                    synchronized(microphone) {
                        // Throws before any recording starts if the microphone was never created
                        // or was stopped.
                        val audioRecord: AudioRecord = microphone.a
                            ?: throw IllegalStateException("Error starting, microphone was stopped or not created, use createMicrophone() before start()")
                        audioRecord.startRecording()
                        microphone.e = true
                        Log.i("MicrophoneManager", "Microphone started")
                        val thread = HandlerThread("MicrophoneManager")
                        microphone.j = thread
                        thread.start()
                        Handler(thread.looper).post {
                            while (microphone.isRunning) {
                                val frame = microphone.read()
                                if (frame != null) microphone.getMicrophoneData.inputPCMData(frame)
                            }
                        }
                    }
                }

                val streamSource = b
                if (!streamSource.j) streamSource.e(streamSource.h)
                i = true
            } else if (c.g) {
                c.r()
            }
            // Portrait rotations swap width and height for the outgoing stream
            n.g.q = if (c.B == 90 || c.B == 270) c.y else c.x
            n.g.r = if (c.B == 90 || c.B == 270) c.x else c.y
            n.g.s = c.z

            n.run {
                // Guard so a repeated invoke does not start a second connection.
                if (i) return@run
                i = true
                f = d.launch(block = v80.p0_2(endpoint, this, null))
            }
            i = true
        }
    }
}
