/*
 * Reads video metadata and frames, and decodes images, from content Uris or file paths using
 * MediaMetadataRetriever, ContentResolver and MediaStore. The size, video-type and duration
 * helpers suspend on Dispatchers.IO, while the frame, bitmap and path helpers block the calling
 * thread. Each retriever-based function makes its own retriever, sets the data source, reads from
 * it, and frees it in finally, with close on API 29+ and release below. A null receiver or a
 * caught exception gives a default instead: size 0x0, false, 0L or null. Both getFrame overloads
 * hand the opened retriever to extractFrameOriginal for the actual frame grab.
 */
package cloud.ixmerio.sdk.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Grabs the sync frame nearest to millis, converted to microseconds. On API 27+ it scales the
 * frame so the shorter side equals resolution while keeping the aspect ratio. For example, a
 * 1920x1080 video at resolution 720 becomes 1280x720.
 */
private fun extractFrameOriginal(
    metadataRetriever: MediaMetadataRetriever,
    millis: Long,
    resolution: Int = 720
): Bitmap? {
    // getScaledFrameAtTime exists only from API 27 (O_MR1), so older devices fall through to the
    // unscaled call below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        // Missing or non-numeric width or height metadata reads as 0.0.
        val width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            ?.toDoubleOrNull() ?: 0.0
        val height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            ?.toDoubleOrNull() ?: 0.0
        // 짧은 쪽을 resolution에 맞추고 긴 쪽은 원본 비율대로 늘림
        return if (width > height) {
            metadataRetriever.getScaledFrameAtTime(
                millis * 1000,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                (width / height * resolution).toInt(),
                resolution
            )
        } else {
            // Portrait or square sources fix the width instead; for example, 1080x1920 at 720
            // becomes 720x1280.
            metadataRetriever.getScaledFrameAtTime(
                millis * 1000,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                resolution,
                (height / width * resolution).toInt()
            )
        }
    }
    // Below API 27 the frame keeps the source size, and resolution is ignored.
    return metadataRetriever.getFrameAtTime(millis * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
}

/**
 * 비디오 Uri의 크기(너비/높이)를 가져오는 확장 함수
 *
 * @return IxmeRioSize 객체
 */
suspend fun Uri?.getSize(context: Context): IxmeRioSize = this?.let { uri ->
    withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        // This 0x0 default is what is returned if setDataSource or a metadata read throws.
        var size = IxmeRioSize(0, 0)
        try {
            
            retriever.setDataSource(context, uri)
            
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            retriever.release() // MediaMetadataRetriever 리소스 해제

            // Absent or non-numeric metadata yields 0 for that side only, so one valid dimension
            // can still come through.
            val w = width?.toIntOrNull() ?: 0
            val h = height?.toIntOrNull() ?: 0
            size = IxmeRioSize(w, h)
        } catch (e: Exception) {
            size = IxmeRioSize(0, 0)
        } finally {
            // API 29 이상에서는 AutoCloseable로 닫음
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                retriever.close()
            } else {
                retriever.release()
            }
        }
        return@withContext size
    }
} ?: IxmeRioSize(0, 0) // this가 null이면 IxmeRioSize(0, 0) 반환

/**
 * Uri가 비디오 파일인지 확인하는 확장 함수
 *
 * @return 비디오 파일이면 true, 아니면 false
 */
suspend fun Uri?.isVideoFile(context: Context): Boolean = this?.let { uri ->
    withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        var isVideo = false
        try {
            retriever.setDataSource(context, uri)
            val mimeType =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            retriever.release() // 리소스 해제
            // Compares the container MIME type by prefix, so "video/mp4" is true, while
            // "audio/mpeg" or a null type is false.
            isVideo = mimeType?.startsWith("video/") == true
        } catch (e: Exception) {
            isVideo = false
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                retriever.close()
            } else {
                retriever.release()
            }
        }
        return@withContext isVideo
    }
} ?: false // this가 null이면 false 반환

/**
 * 비디오 Uri에서 총 재생 시간을 가져오는 확장 함수
 *
 * @return 밀리초 단위의 총 재생 시간 (Long)
 */
suspend fun Uri?.getDuration(context: Context): Long = this?.let { uri ->
    withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        var duration = 0L
        try {
            retriever.setDataSource(context, uri)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            retriever.release() // MediaMetadataRetriever 리소스 해제
            // METADATA_KEY_DURATION is a millisecond count in string form; a missing or unparsable
            // value leaves 0.
            duration = durationStr?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
        } finally {
            // 명시적으로 리소스 해제
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                retriever.close()
            } else {
                retriever.release()
            }
        }
        return@withContext duration
    }
} ?: 0L // this가 null이면 0 반환


/**
 * Blocking variant without a dispatcher switch. It returns null for a null receiver, a failed data
 * source, or no extractable frame.
 */
fun Uri?.getFrame(context: Context, millis: Long, resolution : Int = 720): Bitmap? {
    return this?.let { uri->
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            retriever.setDataSource(context, uri)
            bitmap = extractFrameOriginal(retriever, millis, resolution)

        } catch (e: Exception) {
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                retriever.close()
            } else {
                retriever.release()
            }
        }
        bitmap
    }
}

/**
 * Same flow as the Uri overload, but it opens a file path directly, so no Context is needed.
 */
fun String?.getFrame(millis: Long, resolution : Int = 720): Bitmap? {
    return this?.let { path ->
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            retriever.setDataSource(path)
            bitmap = extractFrameOriginal(retriever, millis, resolution)
        } catch (e: Exception) {
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                retriever.close()
            } else {
                retriever.release()
            }
        }
        bitmap
    }
}

fun Uri?.getBitmap(context: Context): Bitmap? {
    return try {
        // The early return gives null both for a null receiver and when the resolver yields no
        // stream.
        val input = this?.let { context.contentResolver.openInputStream(it) } ?: return null
        val options = BitmapFactory.Options().apply {
            // BitmapFactory.Options: RGB_565과 ARGB_8888의 메모리 사용량 차이는 두 배입니다.
            // RGB_565를 사용하면 각 픽셀당 2바이트를 사용하고, ARGB_8888을 사용하면 각 픽셀당 4바이트를 사용합니다.
            // 메모리 사용량을 줄이기 위해 RGB_565를 사용하면 메모리 사용량을 절반으로 줄일 수 있습니다.
            inPreferredConfig = Bitmap.Config.ARGB_8888

        }
        // use closes the stream after decoding. Decode errors from openInputStream or decodeStream
        // land in the catch and give null.
        input.use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: java.lang.Exception) {
        null
    }

}

/**
 * Looks up the MediaStore DATA column for this Uri. It returns null for a null Uri, a null cursor,
 * or a missing column.
 */
fun Uri?.toAbsolutePath(context: Context): String? {
    if (this == null) return null
    val projection = arrayOf(MediaStore.Images.Media.DATA)

    val cursor = context.contentResolver.query(
        this,
        projection,
        null,
        null,
        null
    ) ?: return null

    // use closes the cursor whatever the try block returns.
    val absolutePath = cursor.use {
        // Only the first row is read. With no rows, the read inside the try fails and yields null.
        it.moveToFirst()
        try {
            val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
            if (columnIndex < 0) null else it.getString(columnIndex)
        } catch (e: Exception) {
            null
        }
    }

    return absolutePath
}
