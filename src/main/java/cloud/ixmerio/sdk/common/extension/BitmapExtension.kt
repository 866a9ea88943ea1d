package cloud.ixmerio.sdk.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Size
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * @description Video 컨텐츠의 썸네일 이미지를 반환한다.
 * @param id 비디오의 식별자를 설정한다.
 * @return Video의 Thumbnail에 해당하는 Bitmap을 반환한다. 식별자가 유효하지 않거나 에러 상황이면 null을 반환한다.
 */
internal fun Context.videoThumbnail(id: Long): Bitmap? {
    return try {
        MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id, MediaStore.Video.Thumbnails.MINI_KIND, null)
    } catch (e: Exception) {
        null
    }
}

/**
 * @description Image 컨텐츠의 썸네일 이미지를 반환한다.
 * @param id 이미지의 식별자를 설정한다.
 * @return Image의 Thumbnail에 해당하는 Bitmap을 반환한다. 식별자가 유효하지 않거나 에러 상황이면 null을 반환한다.
 */
internal fun Context.imageThumbnail(id: Long): Bitmap? {
    return try {
        MediaStore.Images.Thumbnails.getThumbnail(contentResolver, id, MediaStore.Images.Thumbnails.MINI_KIND, null)
    } catch (e: Exception) {
        null
    }
}

/**
 * @description Video/Image 컨텐츠의 썸네일 이미지를 반환한다. API 29 미만에서는 null을 반환한다.
 * @param context ContentResolver를 얻기 위한 context
 * @param width 원하는 썸네일의 너비
 * @param height 원하는 썸네일의 높이
 * @param cancellationSignal 이미지 작업에 대한 취소할 수 있는 신호를 설정한다.
 * @return Video/Image의 Thumbnail에 해당하는 Bitmap을 반환한다. 에러 상황이면 null을 반환한다.
 */
internal fun Uri.thumbnail(context: Context, width: Int, height: Int, cancellationSignal: CancellationSignal): Bitmap? {
    // loadThumbnail exists only from API 29, so older devices always get null here.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            context.contentResolver.loadThumbnail(this, Size(width, height), cancellationSignal)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else null
}

internal fun String.makeBitmap(): Bitmap? {
    var bitmap: Bitmap? = null
    // The stream is opened outside the try, so a missing or unreadable path throws to the caller
    // instead of returning null; only decode errors are logged.
    val fis = FileInputStream(File(this))
    try {
        val options = BitmapFactory.Options().also {
            // ARGB_8888 takes four bytes per pixel; for example, a 1000x1000 image needs about 4
            // MB.
            it.inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        bitmap = BitmapFactory.decodeStream(fis, null, options)
    } catch (e: Exception) {
        debugIxmeRioLog(e.localizedMessage)
    } finally {
        fis.close()
    }
    return bitmap
}

internal fun Bitmap.saveToJpeg(parent: File): File {
    // The name depends only on the current millisecond, so two saves in the same millisecond and
    // folder share one file and the later one overwrites it.
    val targetFile = File(parent, "thumbnail_${System.currentTimeMillis()}.jpg")
    targetFile.createNewFile()
    val fos = FileOutputStream(targetFile)
    try {
        compress(Bitmap.CompressFormat.JPEG, 100, fos)
    } catch (e: FileNotFoundException) {
        debugIxmeRioLog(e.localizedMessage)
    } catch (e: IOException) {
        debugIxmeRioLog(e.localizedMessage)
    } finally {
        fos.close()
    }

    return targetFile
}
