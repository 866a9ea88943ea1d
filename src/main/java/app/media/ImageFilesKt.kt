package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import androidx.core.content.FileProvider
import android.media.ExifInterface
import logging.ErrorLogger
import app.camera3.FileNameUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * Names depend only on the current millisecond, so two calls within the same millisecond produce
 * the same name.
 */
internal fun generateFileName(fileExtension: String): String = "ABLY_${System.currentTimeMillis()}.$fileExtension"

/**
 * Maps EXIF orientation to clockwise degrees. A missing tag, any other value, a null stream or an
 * IOException all give 0.
 */
internal fun Uri.getExifRotation(context: Context): Float {
    return try {
        context.contentResolver.openInputStream(this)?.use { inputStream ->
            val exif = ExifInterface(inputStream)
            // EXIF orientation values: 6 = 90°, 3 = 180°, 8 = 270°
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)) {
                6 -> 90f
                3 -> 180f
                8 -> 270f
                else -> 0f
            }
        } ?: 0f
    } catch (_: IOException) {
        0f
    }
}

/**
 * Writes a downsampled, upright JPEG into cacheDir and returns a file Uri. The name comes from the
 * MediaStore _ID, or otherwise from the Uri string's hash, so the same source overwrites the same
 * file.
 */
internal fun Uri.copyResizedUri(context: Context): Uri? {
    val mediaId: Long? = try {
        context.contentResolver.query(
            this,
            arrayOf(MediaStore.MediaColumns._ID),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
                if (columnIndex != -1) cursor.getLong(columnIndex) else null
            } else null
        }
    } catch (e: Exception) {
        ErrorLogger.logger.error(e)
        null
    }
    val fileName = if(mediaId != null) {
        "ABLY_RESIZED_${mediaId}.jpg"
    } else {
        val hashCode = this.toString().hashCode()
        FileNameUtils.generate(hashCode, "ABLY_RESIZED_", ".jpg")
    }

    val inputStreamBitmap = decodeSampledBitmap(context)
    // rotate recycles the decoded bitmap whenever it produces a rotated copy.
    val rotatedBitmap = inputStreamBitmap?.rotate(getExifRotation(context))
    val resizedFile = rotatedBitmap?.saveBitmapToFile(context.cacheDir, fileName)

    return if(resizedFile != null) Uri.fromFile(resizedFile) else null
}

internal fun Uri.readBase64(context: Context): String? {
    return try {
        context.contentResolver.openInputStream(this)?.use { inputStream ->
            Base64.encodeToString(inputStream.readBytes(), Base64.NO_WRAP)
        }
    } catch (e: Exception) {
        ErrorLogger.logger.error(e)
        null
    }
}

/**
 * Saves a Bitmap to the cache directory.
 *
 * @param context The context to use for accessing the cache directory and creating the file URI.
 * @return The URI of the saved file, or null if the save failed.
 */
internal fun Bitmap.saveBitmapToCache(context: Context): Uri? {
    val fileExtension = "jpg"
    val cacheDir = context.cacheDir
    val file = saveBitmapToFile(cacheDir, generateFileName(fileExtension))
    return file?.getFileUri(context)
}

/**
 * Returns a Uri for the given File in the specified context.
 *
 * @param context The context in which the File is located.
 * @return The Uri for the File.
 */
internal fun File.getFileUri(context: Context): Uri {
    // FileProvider throws IllegalArgumentException if no provider with this authority covers the
    // file.
    val authority = "${context.packageName}.provider"

    return FileProvider.getUriForFile(context, authority, this)
}

/**
 * Saves a Bitmap to a file in the specified directory with the specified file name.
 *
 * @param directory The directory to save the file in.
 * @param subFile The name of the file to save the Bitmap to.
 * @return The saved file, or null if the save failed.
 */
internal fun Bitmap.saveBitmapToFile(directory: File, subFile: String): File? {
    // The extension is fixed, so the output is always JPEG at quality 100.
    val fileExtension = "jpg"
    return try {
        val compressFormat = when (fileExtension.lowercase(Locale.ROOT)) {
            "jpg", "jpeg" -> Bitmap.CompressFormat.JPEG
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }

        // Create a file in the specified directory with the specified subFile
        val file = File(directory, subFile)

        // Compress the Bitmap into a JPEG format and write it to a FileOutputStream
        FileOutputStream(file).use { os ->
            if (!compress(compressFormat, 100, os)) throw IOException("Bitmap compression failed")
        }

        // Return the saved file
        file
    } catch (e: Exception) {
        ErrorLogger.logger.error(e)
        null
    }
}

/**
 * Decodes a sampled bitmap from the contentResolver of the specified context.
 *
 * @param context The context to use for accessing the contentResolver.
 * @return The resized bitmap, or null if the decoding failed.
 */
internal fun Uri.decodeSampledBitmap(context: Context): Bitmap? {
    // Returns null if the descriptor cannot be opened. The same descriptor is read twice, first
    // for bounds and then for pixels.
    return try {
        context.contentResolver.openFileDescriptor(this, "r")?.use { pfd ->

        val fileDescriptor = pfd.fileDescriptor

        // First, decode the bounds of the bitmap to get its height and width
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, this)

            // Calculate the inSampleSize to reduce the size of the decoded bitmap
            var width = outWidth
            var height = outHeight
            var inSampleSize = 1
            // Halves until either side drops below 1440. For example, 4000x3000 gives inSampleSize
            // 4 and decodes at 1000x750.
            while (width >= 1440 && height >= 1440) {
                inSampleSize *= 2
                width /= 2
                height /= 2
            }
            this.inSampleSize = inSampleSize
            this.inJustDecodeBounds = false
        }

        // Decode the bitmap with inSampleSize set
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
        }
    } catch (e: IOException) {
        ErrorLogger.logger.error(e)
        null
    } catch (e: SecurityException) {
        ErrorLogger.logger.error(e)
        null
    }
}
