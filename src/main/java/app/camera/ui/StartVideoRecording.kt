/*
 * Starts a CameraX video recording into a cache subfolder when none is running; the binder's
 * recorder field being non-null marks an active recording. RecordingEventHandler receives the
 * recorder module, the target file and both callbacks, and handles the events of the started
 * recording.
 */
package app.camera.ui

import android.content.pm.PackageManager
import android.net.Uri
import androidx.camera.video.FileOutputOptions
import androidx.core.content.ContextCompat
import app.media.generateFileName
import app.recording.RecordingEventHandler
import com.meltatec.feature.ralnenia_live_story.editor.ui.util.StoryCameraBinder
import java.io.File

class StartVideoRecording(private val state: StoryCameraBinder, private val onRecorded: (Uri) -> Unit, private val onError: (Throwable) -> Unit):() -> Unit {
    override fun invoke() {
        val recDir = File(
            state.context.cacheDir,
            "ralnenia_live_story"
        )
        recDir.mkdirs()
        // Old clips are deleted only while nothing is recording, so the file of a running
        // recording is left alone; if listFiles returns null the loop is skipped.
        if (state.videoRecorder.recorder == null) recDir.listFiles()?.forEach { it.delete() }
        val moduleRecorder = state.videoRecorder
        val moduleCapture = state.videoCapture
        val recordingFile = File(
            recDir,
            generateFileName(
                "mp4"
            )
        )
        val savedCallback =
            app.backgroundrender.VideoPickCallback(onRecorded, 0)
        val errorCallback =
            app.backgroundrender.VideoErrorCallback(onError, 0)
        val appContext = moduleRecorder.appContext
        // A call while a recording runs only makes sure the folder exists and then returns.
        if (moduleRecorder.recorder == null) {
            val output = FileOutputOptions.Builder(recordingFile).build()
            val vidCapture = moduleCapture.output
            val pendingRec =
                vidCapture.prepareRecording(appContext, output)
            // Without microphone permission the clip is recorded without
            // sound instead of failing.
            if (ContextCompat.checkSelfPermission(
                    appContext,
                    "android.permission.RECORD_AUDIO"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                pendingRec.withAudioEnabled()
            }
            moduleRecorder.recording.value = true
            moduleRecorder.progress.floatValue = 0.0f
            // Storing the returned recording in recorder is what makes the checks above treat
            // later calls as happening during a recording; events are delivered on the main
            // thread.
            moduleRecorder.recorder = pendingRec.start(
                ContextCompat.getMainExecutor(
                    appContext
                ),
                RecordingEventHandler(moduleRecorder, errorCallback, recordingFile, savedCallback)
            )
        }
    }
}
