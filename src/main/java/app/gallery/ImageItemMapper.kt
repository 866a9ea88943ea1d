/*
 * Turns the current cursor row into a Photo, using column indexes the caller resolved once. The
 * GalleryRepository passed as filter decides whether the photo is selectable, and the favorite
 * flag is read only when a favorite column index exists.
 */
package app.gallery

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.album.Photo

class ImageItemMapper(
    val idIndex: Int,
    val displayNameIndex: Int,
    val widthIndex: Int,
    val heightIndex: Int,
    val bucketIndex: Int,
    val favoriteIndex: Int?,
    val hideScreenshots: Boolean,
    val filter: GalleryRepository,
    val ignoreImageTypeList: List<String>,
) :
    Function2<Int, Cursor, Photo>
{
    override fun invoke(
        index: Int,
        cursor: Cursor,
    ): Photo
    {
        val id = cursor.getLong(idIndex)
        val name =
            cursor.getString(displayNameIndex) ?: ""
        val width =
            cursor.getInt(widthIndex)
        val height =
            cursor.getInt(heightIndex)

        val album =
            cursor.getString(bucketIndex) ?: ""

        // Selectable unless screenshots are hidden and the name matches, or the extension is in
        // the ignore list. For example, "x.gif" with the list ["gif"] is not selectable.
        val type = !(hideScreenshots && filter.isScreenshot(name)) && !(filter.isIgnoredType(
            name, ignoreImageTypeList
        ))

        val isFavorite = when (val favoriteIndex =
            favoriteIndex) {
            null -> false
            else -> (cursor.getInt(favoriteIndex) > 0)
        }

        return Photo(
            index = index,
            albumName = album,
            uri = Uri.withAppendedPath(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                id.toString()
            ),
            displayName = name,
            width = width,
            height = height,
            isSelectable = type,
            isFavorite = isFavorite
        )
    }
}
