/*
 * Queries MediaStore for images and videos, newest modification first. It turns up to limit rows
 * into PickableMedia with a content URI, a type and, for videos, a duration. Only the source's
 * context is used. An empty list comes back when the main query returns no cursor or when limit is
 * zero or less.
 */
package app.media3

import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import story.MediaType2 as MediaType
import story.PickableMedia

class RecentMediaLoader(
    private val source: DeviceMediaSource,
    private val limit: Int,
) {
    suspend fun load(): List<PickableMedia> {
        val context = source.context
        val uri = MediaStore.Files.getContentUri("external")

        // API 29+에서는 Files 테이블에서 duration을 함께 조회하고,
        // API 28 이하에서는 영상 ID와 duration 컬럼만 별도 조회해 ID로 매핑합니다.
        val useFilesDuration = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        val projection = buildList {
            add(MediaStore.Files.FileColumns._ID)
            add(MediaStore.Files.FileColumns.MEDIA_TYPE)
            if (useFilesDuration) add(MediaStore.Video.Media.DURATION)
        }.toTypedArray()

        // On API 29 and later the map stays empty, because durations are read straight from the
        // main cursor.
        val durationById = if (useFilesDuration) {
            emptyMap()
        } else {
            val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val videoProjection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DURATION)
            context.contentResolver.query(videoUri, videoProjection, null, null, null)?.use { cursor ->
                val idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val durCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                buildMap {
                    while (cursor.moveToNext()) {
                        put(cursor.getLong(idCol), cursor.getLong(durCol))
                    }
                }
            }.orEmpty()
        }

        val result = mutableListOf<PickableMedia>()
        context.contentResolver.query(
            uri,
            projection,
            "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?" +
                " OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?",
            arrayOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(),
            ),
            "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC",
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val typeCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
            val durCol =
                if (useFilesDuration) cursor.getColumnIndex(MediaStore.Video.Media.DURATION) else -1

            // The loop stops as soon as limit items are collected, so with limit = 1 only the
            // newest image or video ends up in the result.
            while (cursor.moveToNext() && result.size < limit) {
                val id = cursor.getLong(idCol)
                val isVideo = cursor.getInt(typeCol) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                // Appends the row ID to the Files URI. For example, ID 42 gives the external files
                // URI ending in /42.
                val mediaUri = ContentUris.withAppendedId(uri, id)
                result.add(
                    PickableMedia(
                        uri = mediaUri,
                        type = if (isVideo) MediaType.VIDEO else MediaType.IMAGE,
                        durationMs = if (!isVideo) null
                        else if (durCol >= 0) cursor.getLong(durCol)
                        else durationById[id],
                    ),
                )
            }
        }
        return result
    }
}
