/*
 * Loads every image row from MediaStore's external images table in one query and groups the rows
 * into photo albums. loadAlbums reads the needed columns and maps each row to a Photo through
 * ImageItemMapper, which calls back into isScreenshot and isIgnoredType to decide whether the
 * photo is selectable. It then builds the albums: all photos first, a favorites album when any
 * photo is marked, and one album per bucket name. Slow loads are logged, and a missing-permission
 * error is logged and rethrown.
 */
package app.gallery

import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import app.album.PhotoAlbum
import app.di.ComponentApplication
import logging.ErrorLogger
import com.garlatec.android.R
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GalleryRepository(val context: ComponentApplication) : GalleryDataSource
{

    override fun isIgnoredType(
        displayName: String,
        ignoreImageTypeList: List<String>,
    ): Boolean
    {
        // Compares the text after the last dot with the list, case-sensitively: for "a.b.JPG" the
        // check uses "JPG", and a name with no dot gives lastIndexOf -1, so the whole name is
        // compared.
        return ignoreImageTypeList.contains(displayName.substring
            (displayName.lastIndexOf(".") + 1))
    }

    override fun hasCamera(): Boolean
    {
        return context.packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }

    // Case-sensitive substring match, so "screenshot_1.png" does not count as a screenshot.
    override fun isScreenshot(displayName: String): Boolean = displayName.contains("Screenshot")

    override suspend fun loadAlbums(
        hideScreenshots: Boolean,
        ignoreImageTypeList: List<String>,
    ): List<PhotoAlbum> = suspendCancellableCoroutine { continuation ->
        try
        {
            val startMillis = System.currentTimeMillis()
            val columns = mutableListOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.HEIGHT,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            )
            // IS_FAVORITE is requested only on API 30 and up; the index lookup below uses the same
            // check, so getColumnIndexOrThrow never asks for a column that was not in the
            // projection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                columns.add(MediaStore.Images.ImageColumns.IS_FAVORITE)
            }

            // Rows come sorted by _ID descending, and a row's position in this order becomes its
            // Photo index. A null cursor resumes with an empty list.
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns.toTypedArray(),
                null,
                null,
                "${MediaStore.Images.ImageColumns._ID} desc",
            )?.use { cursor ->
                val idColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                val displayNameColumn = cursor.getColumnIndexOrThrow(
                    MediaStore.Images.ImageColumns.DISPLAY_NAME,
                )
                val widthColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH)
                val heightColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT)
                val bucketColumn = cursor.getColumnIndexOrThrow(
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                )
                val favoriteColumn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                {
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.IS_FAVORITE)
                }
                else
                {
                    null
                }

                val imageMapper = ImageItemMapper(
                    idColumn,
                    displayNameColumn,
                    widthColumn,
                    heightColumn,
                    bucketColumn,
                    favoriteColumn,
                    hideScreenshots,
                    this,
                    ignoreImageTypeList
                )

                // CursorNext hands back the same cursor until moveToNext fails, so each row must
                // be read before the next step; toList consumes the whole sequence in one pass.
                val images = generateSequence(CursorNext(cursor))
                    .mapIndexed(imageMapper)
                    .toList()

                // Photos with an empty bucket name get no bucket album but stay in the all-photos
                // and favorites albums; groupBy keeps first-seen order, so buckets follow the
                // position of their newest-ID photo.
                val groupBy = images.filter {
                    it.albumName.isNotEmpty()
                }.groupBy {
                    it.albumName
                }.map {
                    PhotoAlbum(
                        it.key,
                        it.value
                    )
                }.toList()

                val durationMillis = System.currentTimeMillis() - startMillis
                // Only loads over 5000 ms are reported: 6200 ms is logged with the photo count,
                // while exactly 5000 ms is not. The exception is only logged, never thrown.
                val logDuration =
                    if (durationMillis <= 5000) null else durationMillis
                logDuration?.also {
                    ErrorLogger.e(
                        TimeoutException(
                            "앨범 사진 가져오기 제한시간 초과:elapsed:${it}/photo:${images.size}",
                        ),
                    )
                }
                val albums = buildList {
                    add(
                        PhotoAlbum(
                            context.getString(R.string.all_photo),
                            images,
                        ),
                    )
                    if (images.any { it.isFavorite })
                    {
                        add(
                            PhotoAlbum(
                                context.getString(R.string.favorite_photo_album),
                                images.filter {
                                    it.isFavorite
                                },
                            ),
                        )
                    }
                    addAll(groupBy)
                }
                continuation.resume(albums)
            } ?: continuation.resume(emptyList())
        }
        catch (e: SecurityException)
        {
            ErrorLogger.e(e)
            // Throwing inside the suspend block fails the loadAlbums call itself, so callers still
            // see the permission error after it is logged.
            throw e
        }
    }
}
