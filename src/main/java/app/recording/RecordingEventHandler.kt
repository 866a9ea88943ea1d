/*
 * Turns CameraX recording events into updates of a shared RecordingState. Status events set
 * progress as a fraction of a sixty-second cap and close the recording once the cap is reached;
 * closing stops it, after which CameraX delivers a Finalize event. Finalize resets the flag,
 * recorder and progress, then reports either the failure or the resulting Uri.
 */
package app.recording

import android.net.Uri
import app.backgroundrender.VideoErrorCallback
import app.backgroundrender.VideoPickCallback
import androidx.camera.video.VideoRecordEvent
import androidx.core.util.Consumer
import java.io.File

private const val VIDEO_RECORDING_MAX_MS = 60_000L

class RecordingEventHandler(
    private val state: RecordingState,
    private val onError: VideoErrorCallback,
    private val outputFile: File,
    private val onComplete: VideoPickCallback,
) : Consumer<VideoRecordEvent> {
    override fun accept(
        event: VideoRecordEvent,
    ) {
        // The two state holders are read once per event, while recorder is read from state each
        // time it is used.
        val (recording, progress) = state.run { recording to progress }

        // 진행 이벤트로 진행률을 갱신하고 60초에 도달하면 녹화를 닫는다.
        // 종료 이벤트에서는 상태를 초기화하고 오류나 결과 Uri 를 전달한다.
        when (event) {
            is VideoRecordEvent.Status -> {
                // Converts nanoseconds to milliseconds, so 1,500,000,000 ns gives 1500 ms.
                val elapsedMs = event.recordingStats.recordedDurationNanos / 1_000_000L
                // For example 30,000 ms gives 0.5, and 75,000 ms gives 1.25, clamped to 1.
                progress.floatValue = (elapsedMs.toFloat() / VIDEO_RECORDING_MAX_MS).coerceIn(0f, 1f)
                if (elapsedMs >= VIDEO_RECORDING_MAX_MS) {
                    state.recorder?.close()
                    state.recorder = null
                    recording.value = false
                }
            }
            is VideoRecordEvent.Finalize -> {
                state.recorder = null
                recording.value = false
                progress.floatValue = 0f
                // A nonzero error code means failure; without a cause an IllegalStateException is
                // reported instead.
                if (event.error != 0) {
                    onError.invoke(
                        event.cause ?: IllegalStateException("영상 녹화에 실패했어요."),
                    )
                } else {
                    // When CameraX returns Uri.EMPTY, the Uri of the output file is delivered
                    // instead.
                    val deliveredUri = event.outputResults.outputUri
                        .takeIf { it != Uri.EMPTY }
                        ?: Uri.fromFile(outputFile)
                    onComplete.invoke(deliveredUri)
                }
            }
            else -> Unit
        }
    }
}
