/*
 * Saves the photo editor's current image as a new file in the app's external Pictures directory
 * and reports the outcome through the activity's view model as a ResultEvent. The editor comes
 * from the weak reference that SetWeakPhotoRef sets, and if that is unset or cleared the job
 * returns without saving or emitting anything.
 */
package app.callbacks

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import app.navigation.ResultEvent
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveFileResult
import ja.burhanrashid52.photoeditor.SaveSettings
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
        // The file name carries the current time in milliseconds, as in EDIT_<millis>.jpg.
        val outFile = File((file.path + File.separator) + "EDIT_" + System.currentTimeMillis() + ".jpg")
        val saveSettings = SaveSettings.Builder()
            .setCompressFormat(Bitmap.CompressFormat.PNG)
            .setCompressQuality(100)
            .build()
        val activity = activity
        val weakReference = activity.editorRef ?: return
        val photoEditor = weakReference.get() as PhotoEditor? ?: return
        val result = photoEditor.saveAsFile(outFile.path, saveSettings)
        when (result) {
            is SaveFileResult.Success -> {
                val activity2 = activity.viewModel
                activity2.emit(ResultEvent(mapOf("image" to Uri.fromFile(outFile))))
            }
            is SaveFileResult.Failure -> {
                val activity3 = activity.viewModel
                @Suppress("UNCHECKED_CAST")
                activity3.emit(ResultEvent(mapOf("image" to null) as Map<String, Any>))
                ErrorLogger.e(result.exception)
            }
        }
    }
}
