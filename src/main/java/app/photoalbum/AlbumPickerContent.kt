/*
 * Draws a light divider, then the album list, passing the index, album and click lambdas through
 * unchanged.
 */
package app.photoalbum

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.album.PhotoAlbum

@Composable
fun AlbumPickerContent(
    pageIndex: ()->Int,
    albums: ()->List<PhotoAlbum>,
    onPageClick: (Int)->Unit
) {

    Divider(color = Color(0xFFEEEEEE))
    AlbumList(pageIndex,albums,onPageClick)
}
