/*
 * Launches the camera to take a photo into a new file in the app's external Pictures directory
 * under an ACME subfolder. The file gets its name from generateFileName("jpg") and is exposed as a
 * Uri through getFileUri. That Uri is passed as EXTRA_OUTPUT, so the camera app writes the image
 * there, and it is given with the request to MediaScanResultHandler, the launch callback.
 */
package app.effect

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import app.activity.IntentLauncher
import app.dialog.actions.MediaScanResultHandler
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.media.generateFileName
import app.media.getFileUri
import app.navigation.CameraCaptureEvent
import java.io.File

class CameraCaptureHandler(
    val activity: Activity
) : EffectHandler<CameraCaptureEvent.CaptureRequest> {

    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as CameraCaptureEvent.CaptureRequest

        val fileName = generateFileName("jpg")
        val galleryPath = File(
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString(),
            "ACME"
        )
        // mkdirs creates the folder and any missing parents on first use.
        if (!galleryPath.exists()) {
            galleryPath.mkdirs()
        }
        val destFile = File(
            galleryPath,
            fileName
        )
        val fileURI = destFile.getFileUri(activity)
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // These flags let the camera app read and write the output Uri it does not own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra(MediaStore.EXTRA_OUTPUT, fileURI)
        }
        val callbackHandler = MediaScanResultHandler(activity, fileURI, effectVal)
        IntentLauncher.launchIntentWithCallback(
            activity,
            takePhotoIntent,
            callbackHandler
        )
    }
}
