/*
 * Binds one photo to a (Photo, Boolean) callback, exposing it as a Boolean callback.
 */
package app.attachphoto

import kotlin.Unit
import app.album.Photo

class SelectColorAction(
    val onSelect: (Photo, Boolean) -> Unit,
    val item: Photo,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onSelect(item, p1)
    }
}
