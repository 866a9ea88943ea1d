/*
 * Saves the sync frame nearest time zero as a JPEG at quality 90 and returns the file's absolute
 * path. It returns null if no frame comes back or a runtime exception is thrown.
 */
package app.backgroundrender

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream

/**
 * 동영상 첫 프레임 추출 작업.
 *
 * 첫 프레임을 JPEG로 저장하고 저장 경로를 돌려준다. 런타임 예외가 나면 null을 돌려준다.
 */
class VideoThumbnailJob(
    private val sourcePath: String,
    private val outputFile: File,
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(sourcePath)
            val bitmap = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                ?: return null
            try {
                FileOutputStream(outputFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            } finally {
                // The bitmap is recycled even if opening the file or compressing fails.
                bitmap.recycle()
            }
            outputFile.absolutePath
        } catch (e: RuntimeException) {
            null
        } finally {
            // Release also runs after the early null return for a missing frame.
            retriever.release()
        }
    }
}
