/*
 * Wraps the album picker in a full-width white surface with 4dp elevation. Only its bottom corners
 * are rounded by 16dp, so it reads as a sheet hanging from the top. The AnimatedVisibilityScope
 * receiver limits calls to AnimatedVisibility content, as in AlbumPanel.
 */
package app.photoalbum

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.album.PhotoAlbum

@Composable
fun AnimatedVisibilityScope.AnimatedAlbumContent(pageIndex: ()->Int, albums: ()->List<PhotoAlbum>,onPageClick: (Int)->Unit){
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp),
        color = Color(0xFFFFFFFF),
        elevation = 4.dp
    ) {
        AlbumPickerContent(pageIndex, albums, onPageClick)
    }
}
