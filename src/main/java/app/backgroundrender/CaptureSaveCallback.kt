/*
 * Handles the end of an image capture. On success it first deletes the cache-directory files
 * accepted by CameraFileFilter for the output file, then reports the image to onSaved as an IMAGE
 * PickableMedia. On error the ImageCaptureException goes to onError unchanged.
 */
package app.backgroundrender

import android.content.Context
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File
import story.MediaType2 as MediaType
import story.PickableMedia

internal class CaptureSaveCallback(
    private val appContext: Context,
    private val outputFile: File,
    private val onSaved: (PickableMedia) -> Unit,
    private val onError: (ImageCaptureException) -> Unit,
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // listFiles returns null when cacheDir cannot be listed, and the safe call then skips
        // cleanup and goes straight to onSaved.
        appContext.cacheDir
            .listFiles(CameraFileFilter(outputFile))
            ?.forEach(File::delete)

        onSaved(
            PickableMedia(
                outputFileResults.savedUri ?: Uri.fromFile(outputFile),
                MediaType.IMAGE,
                null,
            ),
        )
    }

    override fun onError(exception: ImageCaptureException) {
        onError.invoke(exception)
    }
}
