package app.callbacks

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import app.navigation.ResultEvent
import app.photoeditor.PhotoEditor
import app.photoeditor.SaveResult
import app.photoeditor.SaveSettings
import com.meltatec.feature.photo.ui.EditPhotoActivity
import logging.ErrorLogger
import java.io.File

class SaveEditedPhotoJob(private val activity: EditPhotoActivity) {
    suspend operator fun invoke() {
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PHOTO_APP")
        val dir = file.exists()
        if (!dir) {
            file.mkdirs()
        }
        // Adding the millisecond timestamp to the name keeps successive saves from overwriting
        // each other.
        val outFile = File((file.path + File.separator) + "EDIT_" + System.currentTimeMillis() + ".jpg")
        val builder = SaveSettings.Builder()
        builder.compressFormat = Bitmap.CompressFormat.PNG
        builder.quality = 100
        val saveSettings = SaveSettings(builder)
        val activity = activity
        // With no editor reference, or once it has been cleared, nothing is saved and no result
        // event is sent.
        val weakReference = activity.editorRef ?: return
        val photoEditor = weakReference.get() as PhotoEditor? ?: return
        val result = photoEditor.save(outFile.path, saveSettings)
        // A null result emits no event.
        if (result != null) {
            // On success the file URI is returned; on failure a null image is sent and the
            // exception is logged.
            when (result) {
                is SaveResult.Success -> {
                    val activity2 = activity.viewModel
                    activity2.emitEvent(ResultEvent(mapOf("image" to Uri.fromFile(outFile))))
                }
                is SaveResult.Failure -> {
                    val activity3 = activity.viewModel
                    activity3.emitEvent(ResultEvent(mapOf("image" to null as String?)))
                    ErrorLogger.e(result.exception)
                }
            }
        }
    }
}
