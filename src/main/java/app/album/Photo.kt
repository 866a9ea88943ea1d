/*
 * Holds one photo's album, size and selection flags as a parcelable value whose identity is its
 * uri.
 */
package app.album

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Photo(
    val index: Int?,
    val albumName: String,
    val uri: Uri,
    val displayName: String,
    val width: Int,
    val height: Int,
    val isSelectable: Boolean,
    val isFavorite: Boolean,
) : Parcelable {

    /**
     * Only uri decides equality and hash, so photos sharing a uri match despite other fields.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Photo) other.uri == uri else false

    override fun hashCode(): Int = uri.hashCode()

}
