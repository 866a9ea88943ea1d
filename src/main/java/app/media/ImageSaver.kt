/*
 * Saves a bitmap as a PNG named from the current time and returns a URI for it. It returns null
 * when the MediaStore entry cannot be created or written. On Android 10 and later the file goes
 * through MediaStore into DCIM/ExampleApp. Earlier versions write into a "file" folder under the
 * app cache and ask the media scanner to index it.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import logging.ErrorLogger
import app.text.DurationFormatter
import java.io.File
import java.io.FileOutputStream

object ImageSaver {
    fun saveBitmap(context: Context, bitmap: Bitmap): Uri? {
        var uri: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val fileName = DurationFormatter.formatName(System.currentTimeMillis(), ".png")
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/ExampleApp")
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // The row stays pending, which hides it from other apps, until the write finishes.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
            uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri == null) return uri

            try {
                val descriptor = context.contentResolver.openFileDescriptor(uri, "w", null)
                if (descriptor == null) return uri
                descriptor.use { pfd ->
                    FileOutputStream(pfd.fileDescriptor).use {
                        // PNG is lossless, so the quality value of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                    // 저장이 끝나면 pending 상태를 해제해 다른 앱에서도 보이게 한다.
                    values.clear()
                    // values was cleared first so that this update sends only IS_PENDING, not the
                    // path and name again.
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    context.contentResolver.update(uri, values, null, null)
                }
            } catch (e: Exception) {
                ErrorLogger.e(e)
                // A failed write deletes the new row so that no pending entry is left behind.
                context.contentResolver.delete(uri, null, null)
                return null
            }
        } else {
            val fileName = DurationFormatter.formatName(System.currentTimeMillis(), ".png")
            val dir = File("${context.cacheDir}/file")
            if (!dir.exists()) dir.mkdirs()
            val imageFile = File("$dir/$fileName")

            try {
                imageFile.createNewFile()
                FileOutputStream(imageFile).use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                MediaScannerConnection.scanFile(context, arrayOf(imageFile.toString()), null, null)
            } catch (e: Exception) {
                // Errors here are only logged, and the URI is still built from imageFile below.
                ErrorLogger.e(e)
            }
            uri = imageFile.getFileUri(context)
        }
        return uri
    }
}
