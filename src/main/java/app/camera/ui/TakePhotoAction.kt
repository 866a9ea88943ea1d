/*
 * Takes a JPEG photo with the binder's ImageCapture into the app cache unless a video is
 * recording. The result goes to CaptureSaveCallback together with the caller's success and error
 * callbacks.
 */
package app.camera.ui

import story.PickableMedia

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import com.meltatec.feature.ralnenia_live_story.editor.ui.util.StoryCameraBinder
import java.io.File

class TakePhotoAction(private val state: StoryCameraBinder, private val frontCamera: Int, private val onCaptured: (PickableMedia) -> Unit, private val onError: (Throwable) -> Unit):() -> Unit {
    override fun invoke() {
        // A tap during video recording is ignored, and no callback is invoked.
        if (!state.videoRecorder.recording.value) {
            // Lens facing 0 is the front camera, whose picture is mirrored
            val facing = frontCamera == 0
            val captureCallback: (androidx.camera.core.ImageCaptureException) -> Unit = onError
            // The name carries the current time in milliseconds, so two photos taken in the same
            // millisecond share one file.
            val photoFile = File(
                state.context.cacheDir,
                "ralnenia_live_story_camera_${System.currentTimeMillis()}.jpg"
            )
            val metadata = ImageCapture.Metadata().apply { isReversedHorizontal = facing }
            val outputOptions = ImageCapture.OutputFileOptions.Builder(
                photoFile
            ).setMetadata(metadata).build()
            // Capture callbacks run on the main thread through the main executor.
            state.imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(
                    state.context
                ),
                app.backgroundrender.CaptureSaveCallback(
                    state.context,
                    photoFile,
                    onCaptured,
                    captureCallback
                )
            )
        }
    }
}
