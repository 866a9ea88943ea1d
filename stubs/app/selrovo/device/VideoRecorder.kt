// Stand-in for the camera's video recorder (CameraX needs a camera device, which neither the build nor Robolectric
// has): a recording runs from start() to stop(), which writes the clip file into the cache and hands its uri back.
package app.selrovo.device

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import java.io.File

class VideoRecorder(private val context: Context) {
    private var startedAt = -1L

    val isRecording: Boolean get() = startedAt >= 0

    /** Seconds since start(), 0 when not recording. */
    val elapsedSeconds: Double
        get() = if (startedAt < 0) 0.0 else (SystemClock.elapsedRealtime() - startedAt) / 1000.0

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop(): Uri {
        val file = File(context.cacheDir, "review_video_$startedAt.mp4")
        file.writeBytes(ByteArray(0))
        startedAt = -1L
        return Uri.fromFile(file)
    }
}
