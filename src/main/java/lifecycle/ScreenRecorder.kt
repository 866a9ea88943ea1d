package lifecycle

import android.app.Activity
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import logging.ErrorLogger

/**
 * Screenshot detection below API 34: watches the media store for new images while an activity is
 * registered, and calls [onScreenShot] when a new image is a screenshot (its name or folder says
 * so).
 */
class ScreenRecorder(
    private val context: Context,
    private val onScreenShot: () -> Unit,
) : ScreenCaptureListener {

    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            if (isScreenshot(uri)) onScreenShot()
        }
    }

    private var registered = false

    override fun setCaptureBlocked(activity: Activity, isBlocked: Boolean) {
        try {
            if (isBlocked && !registered) {
                context.contentResolver.registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer
                )
                registered = true
            } else if (!isBlocked && registered) {
                context.contentResolver.unregisterContentObserver(observer)
                registered = false
            }
        } catch (e: SecurityException) {
            ErrorLogger.instance.warn(IllegalStateException(activity.toString(), e))
        }
    }

    private fun isScreenshot(uri: Uri?): Boolean {
        if (uri == null) return false
        return try {
            context.contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH),
                null, null, null
            )?.use { cursor ->
                cursor.moveToFirst() && (0 until cursor.columnCount).any { index ->
                    cursor.getString(index)?.contains("screenshot", ignoreCase = true) == true
                }
            } ?: false
        } catch (e: Exception) {
            // Reading other apps' images needs the media permission; without it nothing is reported.
            false
        }
    }
}
